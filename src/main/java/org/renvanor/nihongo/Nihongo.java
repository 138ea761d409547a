package org.renvanor.nihongo;

import net.fabricmc.api.ModInitializer;

/**
 * Общая точка входа мода (сейчас пустая инициализация).
 * Основная логика мода выполняется на клиенте.
 */
public class Nihongo implements ModInitializer {

    /**
     * This class must not reference the client package, whose classes are marked client-only.
     */
    @Override
    public void onInitialize() {
        // No-op. Вся логика на клиенте (см. NihongoClient).
    }
}
