package re.notifica.ui;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.Gravity;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

import re.notifica.model.NotificareAction;

/**
 * The Class NotificationActionProvider.
 * Represents an Action requirement for a message
 *
 * @see re.notifica.model.NotificareAction
 */
public class NotificationActionProvider extends ActionProvider {

    /**
     * Must be set before the submenu is prepared, because onPrepareSubMenu iterates it directly.
     */
    private ArrayList<NotificareAction> actions;

    /**
     * Get the list of NotificareActions
     *
     * @return the list of actions
     */
    public ArrayList<NotificareAction> getActions() {
        return actions;
    }

    /**
     * Set the list of NotificareActions
     *
     * @param actions the new list of actions
     */
    public void setActions(ArrayList<NotificareAction> actions) {
        this.actions = actions;
    }

    public NotificationActionProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The layout takes pressed and focus states from the button, so the whole action view
        // reacts as one control.
        layout.setAddStatesFromChildren(true);
        layout.setFocusable(true);

        Button button = new Button(getContext());
        button.setBackgroundResource(android.R.drawable.btn_dropdown);

        // These are raw pixels, not dp, so the button's size on screen changes with density.
        button.setWidth(32);
        button.setHeight(32);
        button.setGravity(Gravity.CENTER);

        layout.addView(button, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        return layout;
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        // The submenu is rebuilt from scratch each time, so items never pile up across openings.
        subMenu.clear();

        // Each item's id and order equal its index in actions. A selected item id maps back with
        // actions.get(id), so the list must not change between preparing the menu and handling the
        // selection.
        int i = 0;
        for (NotificareAction action : actions) {

            subMenu.add(0, i, i, action.getLocalizedLabel(getContext()));

            i++;
        }
    }
}
