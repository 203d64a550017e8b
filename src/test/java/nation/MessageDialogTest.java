package nation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Checks the values MessageDialog's methods return for each way of answering them. Each pressLater
 * is queued before the call, because the call blocks until its dialog is answered.
 */
public class MessageDialogTest
{
    @Test(timeout = 30000)
    public void messagesReturnOkWhenTheirButtonIsPressed()
    {
        Dialogs.pressLater(0, false);
        assertEquals(3, MessageDialog.getInstance().showMessage("Hello"));

        Dialogs.pressLater(0, true);
        // The button gets Enter instead of a click, and the same 3 is expected.
        assertEquals(3, MessageDialog.getInstance().showMessageWithLabel("Hello", new String("Close")));
    }

    @Test(timeout = 30000)
    public void choiceReturnsTheButtonPressed()
    {
        for (int button = 0; button < 3; button++)
        {
            Dialogs.pressLater(button, false);
            // The index of the pressed button, 0 to 2, is returned as it is.
            assertEquals(button, MessageDialog.getInstance().showChoice("Pick", "Oui", "Non", "Annuler"));
        }
    }

    @Test(timeout = 30000)
    public void closingTheWindowReturnsCancel()
    {
        Dialogs.pressLater(Dialogs.CLOSE, false);
        // Closing the window is expected to give 2, not the 3 of the button.
        assertEquals(2, MessageDialog.getInstance().showMessage("Hello"));
    }
}
