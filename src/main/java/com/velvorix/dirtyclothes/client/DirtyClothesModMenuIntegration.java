/*
 * Gives Mod Menu a factory that opens the config editor on the Dirt Gain tab, returning to the
 * screen passed in.
 */
package com.velvorix.dirtyclothes.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class DirtyClothesModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return DirtyClothesConfigScreen::new;
    }
}
