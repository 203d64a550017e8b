package nation;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * The ImageButton class extends the Java Canvas class by adding functionality and
 * customizing the Canvas to look like a Button.
 *
 * The ImageButton Constructor takes two parameters an Image and a text label(String).
 * Either or both of them can be null.
 *
 * Examples:
 *
 * b = new ImageButton("Ok");                     creates an button with the text "Ok" in it.
 * b = new ImageButton();                         creates an empty button with no text.
 * b = new ImageButton(null, "Ok");               same as the first example.
 *
 */
public class ImageButton extends Canvas implements MouseListener {

    /**
     * The array is indexed directly by state, so its length must stay above the highest state
     * value (3). Slot 0 is never selected by the states used in this class.
     */
    protected Border[] borders;		// for each state of the button the corresponding "border" or
    // button style is used for drawing the interior and borders of the button.
    private Insets margin;				// the margin for the ImageButton.
    private MediaTracker mediaTracker;	// used for loading the image the ImageButton holds.
    private Image image;					// the image this button hold (can be null).
    private String text = null;			// the String label this button holds (can be null).
    private int alignment;				// how the image and text are positioned inside the ImageButton.
    private Font font;					// the font used to draw the String label.
    private Color background;				// the background color for the ImageButton.
    /**
     * This value is used as an index into borders in paint(), so it must stay between 0 and 3.
     */
    private int state = 1;			// the state of the ImageButton and the style it uses for drawing (1 normal, 2 disabled, 3 mouse over).


    //=================================================================================================
    //==	ImageButton (Image image, String label) 
    //==
    //==		param Image image	-	 the Image this ImageButton holds (can be null)
    //== 	param String label	-	 the String this ImageButton holds (can be null)
    //==           
    //=================================================================================================
    public ImageButton() {
        this(null, null);
    }
    
    public ImageButton(String label) {

        this(null, label);
    }

    public ImageButton(Image image, String label) {

        borders = new Border[4];
        // 1 is right, 2 is left and 3 is centred, matching the switch in paint().
        alignment = 3; // centered
        font = new Font("SansSerif", Font.BOLD, 12);

        // The tracker is created before setImage, which relies on it.
        mediaTracker = new MediaTracker(this);

        // All four states share one Border instance, so a change to it shows in every state.
        setAllBorders(createDefaultBorder());

        this.image = image;

        if (this.image != null) {

            setImage(image);
        }

        this.text = label;
        // The initial size is 50 by 25; getPreferredSize never returns less than the current size.
        setSize(50, 25);
        setFont(font);
        addMouseListener(this);
        setForeground(Color.black);
        setMargin(new Insets(0, 0, 0, 0));
    }


    //========================================================================================================
    //==	setMargin(Insets insets) 
    //==
    //==		param Insets margin	-	 the amount of space to reserve reserve around the interior
    //==               of the ImageButton that cannot contain the ImageButton content (the Image & the text label)
    //==           
    //========================================================================================================
    public final void setMargin(Insets margin) {

        this.margin = margin;
    }


    //============================================================================
    //==	setImage(Image image) 
    //==
    //==		param Image image	-	 the Image this ImageButton will hold.
    //==           
    //============================================================================
    private void setImage(Image image) {

        this.image = image;
        mediaTracker.addImage(image, 0);
        // Passing true starts loading the image, so paint() usually has to wait less.
        mediaTracker.checkID(0, true);

        repaint();
    }


    //============================================================================
    //==	setFirstBorder(Border border) 
    //==
    //==		param Border border	-	 the Border stored at index 0.
    //==           
    //============================================================================
    public final void setFirstBorder(Border border) {

        borders[0] = border;
    }


    //============================================================================
    //==	setSecondBorder(Border border) 
    //==
    //==		param Border border	-	 the Border to use when the button is in its normal state (state = 1).
    //==           
    //============================================================================
    public final void setSecondBorder(Border border) {

        borders[1] = border;
    }


    //============================================================================
    //==	setThirdBorder(Border border) 
    //==
    //== 	param Border border	-	 the Border to use when the button is disabled (state = 2).
    //==           
    //============================================================================		
    public final void setThirdBorder(Border border) {

        borders[2] = border;
    }


    //============================================================================
    //==	setFourthBorder(Border border) 
    //==
    //==		param Border border	-	 the Border to use when the mouse is over the button (state = 3).
    //==           
    //============================================================================
    public final void setFourthBorder(Border border) {

        borders[3] = border;
    }


    //============================================================================
    //==	setAllBorders(Border border) 
    //==
    //==		param Border border	-	 the Border to use when the button is in all states.
    //==           
    //============================================================================
    private void setAllBorders(Border border) {

        setFirstBorder(border);
        setSecondBorder(border);
        setThirdBorder(border);
        setFourthBorder(border);
        repaint();
    }

    public final void setEnabled(boolean enable) {

        if (enable == false) {
            
            setState(2);
        
        } else {
        
            setState(1);
        }
        
        super.setEnabled(enable);
    }


    //============================================================================
    //==	paint(Graphics g)
    //==
    //==		Overrides the Canvas paint method.
    //==           
    //============================================================================
    public final void paint(Graphics g) {

        Graphics tg;
        Dimension dim = getSize();
        Image offscreenImage;
        
        // createImage cannot make an image of zero size, so painting is skipped until the
        // component is laid out.
        if (dim.width <= 0 || dim.height <= 0) return;
        // createImage returns null while the component is not displayable.
        if ((offscreenImage = createImage(dim.width, dim.height)) == null) return;
            
        tg = offscreenImage.getGraphics();

        if (background != null) {
            
            tg.setColor(background);
            tg.fillRect(0, 0, dim.width, dim.height);
        }

        // The current state picks the border; the border may set its own colour from the
        // background on first paint.
        borders[state].paint(tg, getBackground(), 0, 0, dim.width, dim.height);

        try {
            
            FontMetrics fontMetrics;
            int imageWidth = 0;
            int imageHeight = 0;
            int textWidth = 0;
            int textHeight = 0;
            int textX = 0;
            int textY = 0;
            Insets insets = borders[state].getInsets();
        
            if (image != null && !mediaTracker.checkID(0)) {
                
                // Painting blocks until the image has loaded, so the first paint can stall the
                // event thread.
                mediaTracker.waitForID(0);
            }
        
            // If the image failed to load, it is left out and only the text is drawn.
            boolean imageFailed = mediaTracker.isErrorID(0);

            if (!imageFailed || text != null) {
                
                if (image != null && !imageFailed) {

                    imageWidth = image.getWidth(this);
                    imageHeight = image.getHeight(this);
                }

                if (text != null) {

                    textWidth = textWidth(text);
                    // only for its height
                    fontMetrics = getFontMetrics(getFont());
                    textHeight = fontMetrics.getHeight();
                }
        
                // horizontaly align text and image
                switch (alignment) {

                    case 1: // right

                        // This reduces to dim.width - totalContentWidth - 2*(insets.right +
                        // margin.right) - insets.left - margin.left, so right and left insets and
                        // margins enter asymmetrically.
                        textX = (dim.width - (margin.left + margin.right + insets.left + insets.right) -
                        (textWidth + imageWidth)) - insets.right - margin.right;
                        break;

                    case 2: // left

                        textX = insets.left + margin.left;
                        break;

                    case 3: // center

                        textX = (insets.left + margin.left) +
                            ((dim.width - (margin.left + margin.right + insets.left + insets.right) -
                            (textWidth + imageWidth)) / 2);
                            
                        break;
                }

                // paint the image
                if (image != null && !imageFailed) {    

                    textY = margin.top + insets.top + (dim.height - (margin.top + margin.bottom + insets.top +
                        insets.bottom) - imageHeight) / 2;

                    tg.drawImage(image, textX, textY, this);
                }

                // paint the text
                if (text != null) {

                    tg.setColor(getForeground());
                    // This is a baseline y. Adding the font height and halving places the text
                    // roughly at vertical centre within the insets, ignoring the top margin.
                    textY = ((dim.height - (insets.top + insets.bottom)) + textHeight) / 2;
                    // The text is drawn to the right of the image, after its width.
                    tg.drawString(text, textX + imageWidth, textY);
                }
            }
        
            // The buffer is drawn in one step to avoid flicker.
            g.drawImage(offscreenImage, 0, 0, null);
            
        } catch (InterruptedException e) {
        }

        tg.dispose();
    }


    //============================================================================
    //==	setBackground(Color color) 
    //==
    //==		Overrides Component setBackground method.
    //==           
    //============================================================================
    public final void setBackground(Color color) {

        background = color;
        super.setBackground(color);
        repaint();
    }


    //============================================================================
    //==	getPreferredSize() 
    //==
    //==		Overrides Component getPreferredSize method.
    //==           
    //============================================================================
    public final Dimension getPreferredSize() {

        Dimension size = getSize();
        Dimension preferredSize = new Dimension(0, 0);
        FontMetrics fontMetrics;
        int imageWidth = 0;
        int imageHeight = 0;
        int textWidth = 0;
        int textHeight = 0;
        int width;
        int height;
        int borderThickness = 0;

        fontMetrics = getFontMetrics(getFont());

        if (text != null) {

            textWidth = textWidth(text);
            textHeight = fontMetrics.getHeight();
        }

        if (this.image != null) {
            
            imageWidth = this.image.getWidth(this);
            imageHeight = this.image.getHeight(this);
        }

        // The preferred width lays the image and the text side by side.
        preferredSize.width = textWidth + imageWidth + margin.left + margin.right;
        preferredSize.height = Math.max(textHeight, imageHeight) + margin.top + margin.bottom;

        for (int i = 0; i < borders.length; i++) {
        
            // use the thickest border of all states
            if (borders[i] != null)
                borderThickness = Math.max(borderThickness, borders[i].getThickness());
        }

        // The thickness is added once per side, and uses the thickest border of any state so the
        // size does not jump when the state changes.
        width = preferredSize.width + 2 * borderThickness;
        height = preferredSize.height + 2 * borderThickness;

        // The preferred size never shrinks below the current size.
        if (size.width > width) {
    
            width = size.width;
        }

        if (size.height > height) {
    
            height = size.height;
        }

        return new Dimension(width, height);
    }


    //============================================================================
    //==	textWidth(String s) 
    //==
    //==		param String s	-	 String to calculate the width in pixels of.
    //==           
    //==		return int		-   the width of String s in pixels.
    //============================================================================
    private int textWidth(String s) {

        FontMetrics fontMetrics;
    
        fontMetrics = getFontMetrics(getFont());
    
        // only for its width
        return fontMetrics.stringWidth(s);
    }


    //============================================================================
    //==	createDefaultBorder() [PRIVATE] 
    //==
    //== 	return Border	-	a default Border.
    //==           
    //== 	The default border is no border with no drawn style.
    //============================================================================
    private static Border createDefaultBorder() {

        Border defaultBorder = new Border();
        defaultBorder.setStyle(Border.NO_BORDER);
        return defaultBorder;
    }


    //============================================================================
    //==	setState(int newState) 
    //==
    //== 	param int newState	- the new state: 1 normal, 2 disabled, 3 mouse over.
    //==           
    //============================================================================
    protected final void setState(int newState) {

        setState(newState, true);
    }


    //============================================================================
    //==	setState(int newState, boolean redraw) [PROTECTED] 
    //==
    //== 	param int newState	- the new state: 1 normal, 2 disabled, 3 mouse over.
    //==	param boolean redraw	- whether to redraw the ImageButton.
    //==           
    //============================================================================
    protected final void setState(int newState, boolean redraw) {

        // The guard only skips a redundant assignment; a repaint still happens whenever redraw is
        // true.
        if (this.state != newState)

            this.state = newState;

        if (redraw)

            repaint();
    }

    //=================================
    //== MOUSE EVENT HANDLING METHODS
    //=================================

    //===================================================================
    //==	mouseClicked() 
    //==
    //==  does nothing.
    //==           
    //===================================================================
    public final void mouseClicked(MouseEvent ev) {
    }

    //=====================================================================================================================
    //==	mouseEntered() 
    //==
    //==  changes the border style when the mouse enters the button,
    //==  in other words the mouse is over the button but the mouse is not clicked.
    //=====================================================================================================================
    public final void mouseEntered(MouseEvent ev) {

        // A disabled button keeps its disabled state.
        if (isEnabled())
            setState(3);
    }

    //========================================================================================
    //==	mouseExited() 
    //==
    //==  changes the border style back to the normal state when the mouse leaves
    //==  the button.
    //========================================================================================
    public final void mouseExited(MouseEvent ev) {

        if (isEnabled())
            setState(1);
    }

    //===================================================================
    //==	mousePressed() 
    //==
    //==  does nothing.
    //==           
    //===================================================================
    public void mousePressed(MouseEvent ev) {
    }

    //===================================================================
    //==	mouseReleased() 
    //==
    //==  does nothing.
    //==           
    //===================================================================
    public void mouseReleased(MouseEvent ev) {
    }
}
