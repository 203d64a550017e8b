package nation;

/**
 * A text component whose text can be read and set.
 */
public interface TextInput
{
    /**
     * Retrieves the text.
     * @return The text of the component.
     */
    String getText();

    /**
     * Sets the text.
     * @param text The new text.
     */
    void setText(String text);
}
