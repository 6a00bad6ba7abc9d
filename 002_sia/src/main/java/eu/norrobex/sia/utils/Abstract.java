/*
 * Base for plugin parts that keep the Main instance passed at construction and must define enable
 * and disable steps.
 */
package eu.norrobex.sia.utils;

import eu.norrobex.sia.main.Main;

public abstract class Abstract {

    private final Main main;

    public Abstract(Main plugin) {
        this.main = plugin;
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public Main getPlugin() {
        return this.main;
    }
}
