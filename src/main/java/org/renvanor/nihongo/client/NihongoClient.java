package org.renvanor.nihongo.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

import org.renvanor.nihongo.client.gui.AutoDropScreen;
import org.renvanor.nihongo.client.keybind.AutoDropKeybind;
import org.renvanor.nihongo.client.logic.AutoDropClientLogic;

/**
 * Клиентская точка входа мода.
 * Здесь мы:
 * - Инициализируем клиентскую логику автосброса предметов
 * - Регистрируем горячую клавишу и обрабатываем её нажатие для открытия GUI
 */
@Environment(EnvType.CLIENT)
public class NihongoClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Регистрируем клавишу для открытия окна настройки автосброса
		AutoDropKeybind.register();
		// Инициализируем клиентскую логику автосброса
		AutoDropClientLogic.init();

		// Каждый тик проверяем — была ли нажата наша клавиша
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Checked once at the end of every client tick. Each successful check builds a new
			// AutoDropScreen, so the drop list has to live in AutoDropClientLogic and not in the
			// screen.
			if (AutoDropKeybind.OPEN_GUI.method_1436()) {
				client.method_1507(new AutoDropScreen());
			}
		});
	}
}
