/*
 * Checks the pixels that Border paints: each test paints a border on a small image filled with a
 * background colour and reads single pixels back. The helper fills the whole image first, so any
 * pixel still in the background colour shows where the border drew nothing.
 */
package nation;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class BorderTest
{
    // paints the border on a 10 by 10 image of the background colour
    private static BufferedImage paint(Border border, Color background)
    {
        BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(background);
        g.fillRect(0, 0, 10, 10);
        // The border spans the whole 10 by 10 image, so a thickness of 2 is expected to cover rows
        // and columns 0 to 1 and 8 to 9, as the assertions below check.
        border.paint(g, background, 0, 0, 10, 10);
        return image;
    }

    private static Border border(int style, Color color)
    {
        Border border = new Border();
        border.setStyle(style);
        border.setColor(color);
        border.setThickness(2);
        return border;
    }

    @Test
    public void solidBorderDrawsTwoRingsInsideItsInsets()
    {
        Border border = border(Border.SOLID_LINE_BORDER, null);

        BufferedImage image = paint(border, Color.white);

        assertEquals(new Insets(2, 2, 2, 2), border.getInsets());
        // With a null colour the rings are expected black on a white background.
        assertEquals(Color.black.getRGB(), image.getRGB(0, 5));
        assertEquals(Color.black.getRGB(), image.getRGB(8, 8));
        // The pixel at (2, 2) lies just inside the 2-pixel insets, so it must keep the background.
        assertEquals(Color.white.getRGB(), image.getRGB(2, 2));
        // On a black background the same null-coloured border is expected white, so the line
        // colour follows the background's contrast.
        assertEquals(Color.white.getRGB(), paint(border(Border.SOLID_LINE_BORDER, null), Color.black).getRGB(0, 0));
    }

    @Test
    public void etchedStylesAndFocusDrawTheirShades()
    {
        Color gray = Color.gray;
        BufferedImage outer = paint(border(Border.OUTER_ETCHED, gray), Color.white);
        BufferedImage inner = paint(border(Border.INNER_ETCHED, gray), Color.white);
        Border focused = border(Border.OUTER_ETCHED, gray);
        focused.setFocused(true);

        // Outer etching puts the brighter shade on the outer top-left ring and darker shades at
        // the bottom-right; inner etching reverses them.
        assertEquals(gray.brighter().getRGB(), outer.getRGB(0, 0));
        assertEquals(gray.getRGB(), outer.getRGB(1, 1));
        assertEquals(gray.darker().getRGB(), outer.getRGB(8, 8));
        assertEquals(gray.darker().darker().getRGB(), outer.getRGB(9, 9));
        assertEquals(gray.darker().darker().getRGB(), inner.getRGB(0, 0));
        assertEquals(gray.darker().getRGB(), inner.getRGB(1, 1));
        assertEquals(gray.brighter().getRGB(), inner.getRGB(9, 9));
        // Focus is expected to draw the outer pixel three shades darker than the colour.
        assertEquals(gray.darker().darker().darker().getRGB(), paint(focused, Color.white).getRGB(0, 0));
    }
}
