// Stand-in for ModMenu's ModMenuApi: a mod's entry in the mod menu.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    /** The factory behind the entry's config button; the default has no screen. */
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
