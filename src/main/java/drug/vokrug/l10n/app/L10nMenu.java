/*
 * Each add or addSubMenu call that takes a CharSequence title runs it through translate before
 * reaching the wrapped menu. Overloads that take a resource id pass through unchanged. Every
 * submenu returned goes through wrap, a dynamic proxy that translates text arguments of add and
 * addSubMenu and wraps nested submenus the same way. All other Menu methods delegate directly to
 * the wrapped menu.
 */
package drug.vokrug.l10n.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import drug.vokrug.L10n;

/**
 * The options menu that L10nActivity hands to populateMenu. Titles given as text (menu XML titles
 * included, since MenuInflater adds its items through add) are l10n keys and are added translated;
 * everything else goes to the wrapped menu.
 */
public class L10nMenu implements Menu {
    /**
     * Items returned to callers are this menu's own items, so later setTitle calls on them are not
     * translated.
     */
    private final Menu menu;

    public L10nMenu(Context context, Menu menu) {
        this.menu = menu;
    }

    /**
     * Null stays null. Any other title is turned into a plain String before lookup, so spans or
     * styling on the key are lost.
     */
    private static CharSequence translate(CharSequence key) {
        return key == null ? null : L10n.translate(key.toString());
    }

    /**
     * A proxy covers the whole SubMenu interface with one handler; only add and addSubMenu get
     * translation.
     */
    private static SubMenu wrap(final SubMenu subMenu) {
        return (SubMenu) Proxy.newProxyInstance(L10nMenu.class.getClassLoader(), new Class<?>[]{SubMenu.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        String name = method.getName();
                        // Other text-taking methods, such as setHeaderTitle, are not add or
                        // addSubMenu, so their text is passed through untranslated.
                        boolean adding = "add".equals(name) || "addSubMenu".equals(name);
                        // args is null for methods with no parameters, so those are forwarded
                        // unchanged.
                        if (adding && args != null) {
                            // Every CharSequence argument is translated, whatever its position;
                            // int-title overloads contain none, so resource titles pass through
                            // untouched.
                            for (int i = 0; i < args.length; i++) {
                                if (args[i] instanceof CharSequence) {
                                    args[i] = translate((CharSequence) args[i]);
                                }
                            }
                        }
                        Object result;
                        try {
                            result = method.invoke(subMenu, args);
                        } catch (InvocationTargetException e) {
                            // Rethrows the submenu's own exception rather than the reflection
                            // wrapper, so callers see the same failures as on an unwrapped menu.
                            throw e.getCause();
                        }
                        // Nested submenus are wrapped again, so translation applies at any depth.
                        // Other SubMenu results, such as the one returned by setHeaderTitle, are
                        // the unwrapped submenu, so adds chained on them are not translated.
                        return "addSubMenu".equals(name) && result instanceof SubMenu ? wrap((SubMenu) result) : result;
                    }
                });
    }

    @Override
    public MenuItem add(CharSequence title) {
        // For example, add("settings") adds an item whose title is L10n.translate("settings").
        return menu.add(translate(title));
    }

    @Override
    public MenuItem add(int titleRes) {
        // Resource titles reach the menu as ids and are not translated.
        return menu.add(titleRes);
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        return menu.add(groupId, itemId, order, translate(title));
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, int titleRes) {
        return menu.add(groupId, itemId, order, titleRes);
    }

    @Override
    public SubMenu addSubMenu(CharSequence title) {
        // The submenu is returned wrapped, so items added to it get translated titles too.
        return wrap(menu.addSubMenu(translate(title)));
    }

    @Override
    public SubMenu addSubMenu(int titleRes) {
        // The submenu's own resource title is untranslated, but text titles added to it are
        // translated through the wrapper.
        return wrap(menu.addSubMenu(titleRes));
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        return wrap(menu.addSubMenu(groupId, itemId, order, translate(title)));
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
        return wrap(menu.addSubMenu(groupId, itemId, order, titleRes));
    }

    /**
     * Items created from intents are added by the wrapped menu directly, with no translation.
     */
    @Override
    public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics,
                                Intent intent, int flags, MenuItem[] outSpecificItems) {
        return menu.addIntentOptions(groupId, itemId, order, caller, specifics, intent, flags, outSpecificItems);
    }

    /**
     * From here on every method forwards unchanged to the wrapped menu.
     */
    @Override
    public void removeItem(int id) {
        menu.removeItem(id);
    }

    @Override
    public void removeGroup(int groupId) {
        menu.removeGroup(groupId);
    }

    @Override
    public void clear() {
        menu.clear();
    }

    @Override
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
        menu.setGroupCheckable(group, checkable, exclusive);
    }

    @Override
    public void setGroupVisible(int group, boolean visible) {
        menu.setGroupVisible(group, visible);
    }

    @Override
    public void setGroupEnabled(int group, boolean enabled) {
        menu.setGroupEnabled(group, enabled);
    }

    @Override
    public boolean hasVisibleItems() {
        return menu.hasVisibleItems();
    }

    /**
     * The items returned here belong to the wrapped menu, so getSubMenu on them gives the
     * unwrapped submenu.
     */
    @Override
    public MenuItem findItem(int id) {
        return menu.findItem(id);
    }

    @Override
    public int size() {
        return menu.size();
    }

    @Override
    public MenuItem getItem(int index) {
        return menu.getItem(index);
    }

    @Override
    public void close() {
        menu.close();
    }

    @Override
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        return menu.performShortcut(keyCode, event, flags);
    }

    @Override
    public boolean isShortcutKey(int keyCode, KeyEvent event) {
        return menu.isShortcutKey(keyCode, event);
    }

    @Override
    public boolean performIdentifierAction(int id, int flags) {
        return menu.performIdentifierAction(id, flags);
    }

    @Override
    public void setQwertyMode(boolean isQwerty) {
        menu.setQwertyMode(isQwerty);
    }
}
