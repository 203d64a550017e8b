package nation;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;

// Answers, from another thread, the next dialog that the test's own thread shows.
final class Dialogs
{
    /**
     * -1 can never be a component index.
     */
    static final int CLOSE = -1;

    // presses the button at the given index of the next message dialog (CLOSE closes it); with
    // enter, the button gets the Enter key instead of a mouse press
    static void pressLater(final int button, final boolean enter)
    {
        // The show call blocks the test's thread until the dialog is answered, so the answer comes
        // from a new thread.
        new Thread()
        {
            public void run()
            {
                Dialog dialog = waitFor(false);
                if (button == CLOSE)
                {
                    // Acts like the window's close box. MessageDialogTest expects 2 from this.
                    dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
                    return;
                }
                // Takes the buttons to be the children of the dialog's first component, in index
                // order.
                Component c = ((Container) dialog.getComponent(0)).getComponent(button);
                if (enter)
                {
                    // Dispatched straight to the button, so no real focus is needed for
                    // FocusButton's Enter handling.
                    c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
                    return;
                }
                // Both events fall at (5,5), inside the button, so the contains check on release
                // passes and the action fires.
                c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
                c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false));
            }
        }.start();
    }

    // chooses the given file in the next file dialog, or cancels it when the file is null
    static void chooseLater(final File file)
    {
        new Thread()
        {
            public void run()
            {
                FileDialog dialog = (FileDialog) waitFor(true);
                if (file != null)
                {
                    dialog.setDirectory(file.getParent());
                    dialog.setFile(file.getName());
                }
                // Hiding the dialog hands control back to the chooser. With no file set, the
                // choice counts as cancelled.
                dialog.setVisible(false);
            }
        }.start();
    }

    private static Dialog waitFor(boolean fileDialog)
    {
        // Polls every 50 ms. The tests' timeouts bound the wait if no dialog ever shows.
        while (true)
        {
            Window[] windows = Window.getWindows();
            for (int i = 0; i < windows.length; i++)
            {
                // The flag keeps a message dialog from being taken for a file dialog, and the
                // other way round.
                if (windows[i].isShowing() && windows[i] instanceof Dialog
                    && (windows[i] instanceof FileDialog) == fileDialog)
                    return (Dialog) windows[i];
            }
            try
            {
                Thread.sleep(50);
            }
            catch (InterruptedException ex)
            {
                return null;
            }
        }
    }
}
