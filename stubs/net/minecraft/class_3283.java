// Stand-in for Minecraft's ResourcePackManager (yarn net.minecraft.resource.ResourcePackManager): providers and the profiles a scan finds.
package net.minecraft;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import com.google.common.collect.ImmutableSet;

public class class_3283 {
    public Set<class_3285> field_14227;
    private Map<String, class_3288> field_14226 = Map.of();

    public class_3283(class_3285... providers) { field_14227 = ImmutableSet.copyOf(providers); }

    /**
     * A scan only collects profiles by name; the game also rebuilds its list of enabled packs.
     */
    public void method_14445() {
        Map<String, class_3288> map = new TreeMap<>();
        for (class_3285 p : field_14227) p.method_14453(profile -> map.put(profile.method_14463(), profile));
        field_14226 = map;
    }

    public Collection<class_3288> method_14441() { return field_14226.values(); }
    public class_3288 method_14449(String name) { return field_14226.get(name); }
}
