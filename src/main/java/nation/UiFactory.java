package nation;

import java.awt.Component;

import javax.swing.JScrollPane;

/**
 * Creates the text components used by the user interface.
 */
final public class UiFactory
{
    /**
     * The constructor runs once when the class loads; all the factory methods are static.
     */
    static
    {
        new UiFactory();
    }


    /**
     * Creates a word-wrapping text area with the given editability.
     */
    public static TextInput createTextArea(boolean isEditable)
    {
        OrientedTextArea textArea;
        
        textArea = new OrientedTextArea();
        textArea.setEditable(isEditable);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        // A null highlighter disables selection highlighting in the area.
        textArea.setHighlighter(null);
        
        return textArea;
    }
    
    
    /**
     * Creates an input field using the given mask character.
     * The mask is what is diplayed instead of the characters typed.
     */
    public static TextInput createMaskedField(char maskingChar)
    {   
        // The masking character replaces each displayed character.
        return new PasswordField(maskingChar);
    }
    
    
    /**
     * Wraps the given componenet in a scrollable pane.
     * @param scrollableComponent
     * @return A scrollable version of the given component.
     */
    public static Component wrapInScrollPane(Component scrollableComponent)
    {
        // Scrollbars appear only when the content overflows; with word wrap on, the horizontal bar
        // rarely shows.
        return new JScrollPane(scrollableComponent,
            JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    }
}
