package nation;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * Checks ImageButton's preferred size and which border it paints in each state, reading pixels
 * from a paint onto an image.
 */
public class ImageButtonTest
{
    private static Border solid(Color color, int thickness)
    {
        Border border = new Border();
        border.setStyle(Border.SOLID_LINE_BORDER);
        border.setColor(color);
        border.setThickness(thickness);
        return border;
    }

    @Test
    public void preferredSizeHoldsTheTextAndTheThickestBorder()
    {
        String text = "A label much wider than fifty pixels";
        ImageButton button = new ImageButton(text);
        button.setFourthBorder(solid(Color.blue, 5));

        Dimension size = button.getPreferredSize();

        // The thickest border sets the padding: the text's width plus 5 on each side.
        assertEquals(button.getFontMetrics(button.getFont()).stringWidth(text) + 2 * 5, size.width);
        assertEquals(25, size.height);
    }

    @Test
    public void statesPaintWithTheirBordersInTheButtonsBackground()
    {
        ImageButton button = new ImageButton("Ok");
        Border etched = new Border();
        etched.setStyle(Border.OUTER_ETCHED);
        etched.setThickness(1);
        button.setSecondBorder(etched);
        button.setThirdBorder(solid(Color.red, 1));
        button.setFourthBorder(solid(Color.blue, 1));
        button.setBackground(Color.gray);
        // Packing the button into a frame lays it out at its preferred size before it is painted.
        Frame frame = new Frame();
        frame.add(button);
        frame.pack();
        BufferedImage image = new BufferedImage(50, 25, BufferedImage.TYPE_INT_RGB);

        button.paint(image.getGraphics());
        // Before any mouse event the second border is painted, etched from the gray background, so
        // the corner is gray.brighter().
        assertEquals(Color.gray.brighter().getRGB(), image.getRGB(0, 0));

        // Mouse entry switches to the fourth border, which is blue.
        button.mouseEntered(null);
        button.paint(image.getGraphics());
        assertEquals(Color.blue.getRGB(), image.getRGB(0, 0));

        // Disabling switches to the third, red border, even though the mouse has entered.
        button.setEnabled(false);
        button.paint(image.getGraphics());
        assertEquals(Color.red.getRGB(), image.getRGB(0, 0));
        frame.dispose();
    }
}
