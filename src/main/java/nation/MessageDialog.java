package nation;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The MessageDialog implements the necessary infrastructure to show a dialog box
 * to the user.  The MessageDialog can be used in one of two ways.  First one can
 * create a dialog box that is used to prompt the user with a simple message and
 * and 'Ok' button (the default).  A dialog of this sort is shown by using the
 * showMessageWithLabel() method.  The string passed to the method is the message shown
 * in the dialog. 
 * 
 * Also, the MessageDialog can be used to prompt the user with a Message and,
 * 'Yes', 'No' and 'Cancel' buttons.  A dialog of this sort is shown by using
 * the showChoice() method.  The user's choice of one of these options is returned
 * as an int.
 */

final public class MessageDialog
{
    private static MessageDialog instance = new MessageDialog();
    /**
     * The result is static and shared, so concurrent dialogs would overwrite each other's result.
     */
    private static int result;
    private static Dialog dialog;

    private static final int YES = 0;
    private static final int NO = 1;
    private static final int CANCEL = 2;
    private static final int OK = 3;
    
    // The string message that the dialog shows to the user
    // yesLabel is the label given to the yes button
    // noLabel is the label given to the no button
    // cancelLabel is the label given to the cancel button


    /**
     * Retrieves the only instance of the MessageDialog class.
     * @return the MessageDialog instance.
     */
    public static MessageDialog getInstance()
    {
        return instance;
    }
    
    private MessageDialog()
    {
    }


    /**
     * Creates a dialog box that allows the user to chose from Yes, No and Cancel.
     * The method returns an int representing the users selection.
     *
     * @param message the message to be displayed
     * @param yesLabel label to use for the Yes button
     * @param noLabel label to use for the No button
     * @param cancelLabel label to use for the Cancel button (no Cancel button if null)
     *
     * @return one of 0, 1 or 2 (Yes, No, or Cancel respectively);
     * 2 is also returned if the dialog is closed.
     *
     */
    public final int showChoice(String message, String yesLabel, String noLabel, String cancelLabel) {
        
        // Type 0 is the Yes/No/Cancel layout; it returns after the modal dialog closes, because
        // setVisible blocks.
        buildDialog(0, message, null, cancelLabel, yesLabel, noLabel);

        return result;
    }


    /**
     * Creates a dialog box that displays a message to the user with an Ok button.
     *
     * @param message the message to be displayed
     *
     * @return 3 if Ok was pressed, 2 if the dialog was closed
     * @see showMessageWithLabel()
     *
     */
    public final int showMessage(String message) 
    {
        buildDialog(1, message, "Ok", null, null, null);
        return result;
    }


    /**
     * Creates a dialog box that displays a message to the user with the text shown in the button.
     *
     * @param message the message to be displayed
     * @param label the text to display in the button
     *
     * @return 3 if the button was pressed, 2 if the dialog was closed
     *
     */
    public final int showMessageWithLabel(String message, String label) 
    {
        buildDialog(1, message, label, null, null, null);
        return result;
    }


    private void buildDialog(int type, String message, String okLabel,
                            String cancelLabel, String yesLabel, String noLabel) 
    {
        // CANCEL (2) is the default, so closing the window without pressing a button reports
        // cancel.
        result = CANCEL;
    
        ActionListener buttonListener;
    
        buttonListener = new ActionListener() {
            
            public final void actionPerformed(ActionEvent event)
            {
                // The command is compared by value; a command that matches none of these sets no
                // result, so CANCEL stays.
                if ("Yes".equals(event.getActionCommand()))
                    setResult(YES);
        
                if ("No".equals(event.getActionCommand()))
                    setResult(NO);
        
                if ("Cancel".equals(event.getActionCommand()))
                    setResult(CANCEL);
        
                if ("Ok".equals(event.getActionCommand()))
                    setResult(OK);
        
                // Every button press closes the dialog, whether or not it matched a command.
                closeDialog(MessageDialog.this);
            }
        };
    
        FocusButton acceptButton;
    
        acceptButton = new FocusButton(okLabel);
        acceptButton.setActionCommand("Ok");
        acceptButton.addActionListener(buttonListener);

        FocusButton cancelButton;
    
        cancelButton = new FocusButton(cancelLabel);
        cancelButton.setActionCommand("Cancel");
        cancelButton.addActionListener(buttonListener);

        FocusButton yesButton;
    
        yesButton = new FocusButton(yesLabel);
        yesButton.setActionCommand("Yes");
        yesButton.addActionListener(buttonListener);

        FocusButton noButton;
    
        noButton = new FocusButton(noLabel);
        noButton.addActionListener(buttonListener);
        noButton.setActionCommand("No");

        Panel buttonPanel;
    
        buttonPanel = new Panel(new FlowLayout());
    
        // Type 1 shows only the accept button. All four buttons are built anyway, and a button
        // with a null label is never added.
        if (type == 1)
            buttonPanel.add(acceptButton);
    
        if (type == 0) {
    
            buttonPanel.add(yesButton);
            buttonPanel.add(noButton);

            if (cancelLabel != null) {
                buttonPanel.add(cancelButton);
            }
        }
    
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    
        dialog = new Dialog(new Frame());
        dialog.setLayout(new BorderLayout());
        dialog.add(buttonPanel, BorderLayout.SOUTH);
    
        // An ImageButton is used here as a plain text label for the message.
        dialog.add(new ImageButton(message), BorderLayout.CENTER);
        dialog.setModal(true);
    
        dialog.addWindowListener(new WindowAdapter() {
    
            public final void windowClosing(WindowEvent we) {
            
                closeDialog(MessageDialog.this);
            }
        });
    
        dialog.pack();
    
        Dimension size;
    
        size = dialog.getSize();
        // The dialog is centred on the screen after pack() has fixed its size.
        dialog.setBounds((screenSize.width - size.width) / 2,
            (screenSize.height - size.height) / 2, size.width, size.height);
    
        // The dialog is modal, so this call blocks until closeDialog hides it.
        dialog.setVisible(true);
        // Disposing the frame releases it and the dialog that it owns.
        dialog.getOwner().dispose();
    }

    private static void hideDialog() 
    {
        if (dialog != null && dialog.isVisible()) 
            dialog.setVisible(false);
    }

    /**
     * The argument is ignored; the static dialog field is hidden.
     */
    static void closeDialog(MessageDialog dialog) 
    {
        hideDialog();
    }

    static int setResult(int n)
    {
        result = n;
        
        return n;
    }    
}
