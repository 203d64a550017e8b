/*
 * Checks three Swing helpers in UiFactory: a read-only text area that wraps at word boundaries, a
 * masked field that echoes the mask yet returns the plain text, and a scroll pane whose viewport
 * shows the given component.
 */
package nation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.Test;

public class UiFactoryTest
{
    @Test
    public void textAreaIsReadOnlyAndWrapsWords()
    {
        JTextArea area = (JTextArea) UiFactory.createTextArea(false);

        assertFalse(area.isEditable());
        assertTrue(area.getLineWrap());
        assertTrue(area.getWrapStyleWord());
    }

    @Test
    public void maskedFieldEchoesTheMaskAndGivesBackTheText()
    {
        TextInput input = UiFactory.createMaskedField('*');
        input.setText("secret");

        // The cast holds only if createMaskedField returns a JPasswordField; any other TextInput
        // fails here with ClassCastException.
        assertEquals('*', ((JPasswordField) input).getEchoChar());
        assertEquals("secret", input.getText());
    }

    @Test
    public void scrollPaneShowsTheComponent()
    {
        JTextArea area = new JTextArea();

        JScrollPane pane = (JScrollPane) UiFactory.wrapInScrollPane(area);

        assertSame(area, pane.getViewport().getView());
    }
}
