package nation;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * A Border instance represents the border style used on a component.
 * For each border, there is an assosiated style (style), color (color), 
 * border thickness, and insets.
 *
 * The SOLID_LINE_BORDER style borders are just plain simple lines drawn around a border.
 *
 * The INNER_ETCHED style borders look recessed (darker lines on top and left).
 *
 * The OUTER_ETCHED style borders look raised (brighter lines on top and left).
 *
 * NO_BORDER draws no lines.
 */
final public class Border
    implements Cloneable
{
    public static final int NO_BORDER = 0;
    public static final int SOLID_LINE_BORDER = 1;
    public static final int INNER_ETCHED = 2;
    public static final int OUTER_ETCHED = 3;

    private int style;			
    private Color color;
    private int top;		
    private int left;
    private int bottom;
    private int right;
    private int spacing;
    private int offset;
    private int thickness;
    private boolean focused;


    /**
     * Creates a new border.
     */    
    public Border() 
    {
        this.style = NO_BORDER;
        this.color = null;
        this.top = 0;
        this.left = 0;
        this.bottom = 0;
        this.right = 0;
        this.spacing = 0;
        this.offset = 0;
        this.thickness = 0;
        this.focused = false;
    }

    
    /**
     * Clones this border and returns the clone.
     * @return the border instance clone.
     */
    public final Object clone() 
    {
        Border clone = new Border();
        
        clone.style = style;
        clone.color = color;
        clone.top = top;
        clone.left = left;
        clone.bottom = bottom;
        clone.right = right;
        clone.spacing = spacing;
        clone.offset = offset;
        clone.thickness = thickness;
        clone.focused = focused;
        
        return clone;
    }
    

    /**
     * Sets the border style to use.
     * @param style must be one of the border style constants, for example
     *        INNER_ETCHED 
     */
    public final void setStyle(int style) 
    {
        this.style = style;
    }
    

    /**
     * Sets the color to use when drawing this border, if null it will use a color based on the background.
     * @param color the color to use.
     */
    public final void setColor(Color color)
    {
        this.color = color;
    }


    /**
     * Sets that state of weather this border is being drawn around a component
     * being focused on.
     * @param focus
     */    
    public final void setFocused(boolean focus)
    {
        this.focused = focus;
    }
    

    /**
     * Sets the border thickness.
     * If a negative value is sent in, the thickness is set to zero. 
     * @param thickness the thickness of the border.
     */
    public final void setThickness(int thickness)
    {
        // A negative thickness is clamped to 0, which disables solid and etched drawing.
        this.thickness = Math.max(thickness, 0);
    }
    

    /**
     * Retrives the border's thickness.
     * @return The thickness of the border.
     */
    public final int getThickness()
    {
        return( this.thickness );
    }
    

    /**
     * Retrives the border's insetss.
     * The insets must be taken into account (for example painted text should appear inside the insets).
     * @return The insets for the border (the space that the border takes up)
     */
    public final Insets getInsets()
    {
        int tp, lp, btm, rt;
        
        // The insets are the per-side padding plus the thickness; padding stays 0 because no
        // setter exists for it.
        tp = this.top + thickness;
        btm = this.bottom + thickness;
        lp = this.left + thickness;
        rt = this.right + thickness;
        
        return( new Insets( tp, lp, btm, rt ));
    }


    /**
     * Draws the border according to its properties.
     * @param g The graphics area to draw the border on.
     * @param background The background color, used when no border color is set.
     * @param x The x start location of the border area.
     * @param y The y start location of the border area.
     * @param width The width of the border area.
     * @param height The heigt of the border area.
     */
    public final void paint(Graphics g, Color background, int x, int y, int width, int height)
    {
        int beginX;
        int beginY;
        int endX;
        int endY;

        Color colors[];
        
        // The first paint picks a colour and stores it, so later paints ignore any change of
        // background.
        if (this.color == null)
        {
            if(this.style == SOLID_LINE_BORDER)
            {
                // Any black background, not only the Color.black constant, gives white lines.
                if (Color.black.equals(background))
                    this.color = Color.white;
                else
                    this.color = Color.black;
            }
            else if (background == null)
            {
                this.color = Color.lightGray;
            }
            else
            {
                this.color = background;
            }
        }
        
        // Reached only when no colour could be derived; the checks above always assign one.
        if (this.color == null)
        {
            return;
        }
        
        beginX = x;
        beginY = y;
        endX = x + width - 1;
        endY = y + height - 1;

        if (this.style == SOLID_LINE_BORDER && this.thickness>0)
        {
            g.setColor(color);
    
            // Each pass draws one rectangle one pixel further in, so a thickness of n gives n
            // nested outlines.
            for (int i = 0; i < this.thickness; i++)
                g.drawRect(beginX + i, beginY + i, width - 1 - (i * 2), height - 1 - (i * 2));
        }
        else if (this.style == INNER_ETCHED || this.style == OUTER_ETCHED)
        {
            colors = new Color[4];

            // Etched styles draw at most two pixel rings whatever the thickness.
            if(this.style == INNER_ETCHED)
            {
                colors[1] = color.darker();
                colors[0] = colors[1].darker();
    
                colors[2] = color;
                colors[3] = colors[2].brighter();
            }
            else if (this.style == OUTER_ETCHED)
            {
                colors[1] = color;
                colors[0] = colors[1].brighter();

                colors[2] = color.darker();
                colors[3] = colors[2].darker();
            }
    
            if (thickness > 0)
            {
                // top and left top
                g.setColor(colors[0]);
    
                // top
                g.drawLine(beginX, beginY, endX - 1, beginY);
    
                // left
                g.drawLine(beginX, beginY, beginX, endY - 1);
    
                // bottom and right bottom
                g.setColor(colors[3]);
    
                // bottom
                g.drawLine(beginX, endY, endX, endY);
    
                // right
                g.drawLine(endX, beginY, endX, endY);
            }
    
            if (thickness > 1)
            {
                // top and left top
                g.setColor(colors[1]);
    
                // top
                g.drawLine(beginX + 1, beginY + 1, endX - 2, beginY + 1);
    
                // left
                g.drawLine(beginX + 1, beginY + 1, beginX + 1, endY - 2);
    
                // bottom and right bottom
                g.setColor(colors[2]);
    
                // bottom
                g.drawLine(beginX + 1, endY - 1, endX - 1, endY - 1);
    
                // right
                g.drawLine(endX - 1, beginY + 1, endX - 1, endY - 1);
            }
        }
        
        if (focused)
        {
            // The focus outline is three steps darker than the border colour and is drawn over the
            // outermost ring.
            g.setColor(color.darker().darker().darker());
            g.drawRect(beginX, beginY, width - 1, height - 1);
        }
    }
}
