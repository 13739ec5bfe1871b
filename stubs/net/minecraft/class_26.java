// Stand-in for Minecraft's PersistentStateManager (yarn net.minecraft.world.PersistentStateManager): files are entries of the server's saved-data map.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
    private final Map<String, class_18> field_134 = new HashMap<>();
    private final Map<String, class_2487> files;

    public class_26(Map<String, class_2487> files) { this.files = files; }

    public <T extends class_18> T method_17924(Function<class_2487, T> readFunction, Supplier<T> supplier, String id) {
        T state = method_20786(readFunction, id);
        if (state != null) return state;
        T created = supplier.get();
        field_134.put(id, created);
        return created;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_20786(Function<class_2487, T> readFunction, String id) {
        class_18 state = field_134.get(id);
        if (state == null && !field_134.containsKey(id)) {
            class_2487 file = files.get(id);
            state = file == null ? null : readFunction.apply(file.method_10562("data"));
            field_134.put(id, state);
        }
        return (T) state;
    }

    public void method_125() {
        field_134.forEach((id, state) -> {
            if (state == null || !state.method_79()) return;
            class_2487 file = new class_2487();
            // Each file is only an entry of the map, written with no data version; the game writes
            // a data version into each saved file.
            file.method_10566("data", state.method_75(new class_2487()));
            files.put(id, file);
            state.method_78(false);
        });
    }
}
