package nation;

import java.awt.AWTEventMulticaster;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * An ImageButton that takes the keyboard focus and sends an ActionEvent
 * when it is pressed with the mouse, or with Enter while it has the focus.
 * It looks raised, sunken while pressed (state 0), and outlined while focused.
 */
final public class FocusButton
    extends ImageButton
{
    private String command;
    private ActionListener actionListener;

    /**
     * Creates a button with the given label, which is also its action command.
     * @param label The text of the button.
     */
    public FocusButton(String label)
    {
        super(label);
        // The label is the command until setActionCommand replaces it.
        command = label;

        Border raised = new Border();
        raised.setStyle(Border.OUTER_ETCHED);
        raised.setThickness(2);

        // The sunken border starts from the raised one's settings, so only its style differs.
        Border sunken = (Border) raised.clone();
        sunken.setStyle(Border.INNER_ETCHED);

        // The first border serves state 0, shown while pressed. The other three states all use the
        // raised border.
        setFirstBorder(sunken);
        setSecondBorder(raised);
        setThirdBorder(raised);
        setFourthBorder(raised);

        // Only the outline follows the focus. The state, and so the sunken or raised look, is left
        // as it is.
        addFocusListener(new FocusAdapter()
        {
            public final void focusGained(FocusEvent ev)
            {
                setFocused(true);
            }

            public final void focusLost(FocusEvent ev)
            {
                setFocused(false);
            }
        });
        addKeyListener(new KeyAdapter()
        {
            public final void keyPressed(KeyEvent ev)
            {
                // Key events reach only the focused component, so Enter fires only while the
                // button has the focus.
                if (ev.getKeyCode() == KeyEvent.VK_ENTER)
                    fireAction();
            }
        });
    }

    /**
     * Sets the command that this button's ActionEvents carry.
     * @param command The action command.
     */
    public final void setActionCommand(String command)
    {
        this.command = command;
    }

    /**
     * Adds a listener for the button's ActionEvents.
     * @param listener The listener to add.
     */
    public final void addActionListener(ActionListener listener)
    {
        // The first add stores the listener itself, later adds build a chain, and adding null
        // leaves the chain as it is.
        actionListener = AWTEventMulticaster.add(actionListener, listener);
    }

    /**
     * Takes the focus and shows the button pressed.
     * @param ev The mouse event.
     */
    public final void mousePressed(MouseEvent ev)
    {
        // Takes the focus on press, so the outline and Enter handling follow a mouse click.
        requestFocus();
        setState(0);
    }

    /**
     * Shows the button raised again and, when the mouse is still over it, sends an ActionEvent.
     * @param ev The mouse event.
     */
    public final void mouseReleased(MouseEvent ev)
    {
        // Releasing outside the button cancels the press, so no event is sent.
        if (contains(ev.getPoint()))
        {
            setState(3);
            // The state is set before the listeners run, so they see the button already raised.
            fireAction();
        }
        else
        {
            setState(1);
        }
    }

    // shows or hides the focus outline in every state's border
    private void setFocused(boolean focused)
    {
        // Every border is marked, so the outline stays whatever state is shown next.
        for (int i = 0; i < borders.length; i++)
        {
            borders[i].setFocused(focused);
        }

        // Repaints now, because a focus change alone does not change the state.
        repaint();
    }

    // sends an ActionEvent with the command to the listeners
    private void fireAction()
    {
        // Null until a listener is added. Each event carries the command current at the time of
        // firing.
        if (actionListener != null)
            actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, command));
    }
}
