/*
 * Loads the disc copy recipe from its data JSON through the serializer registry. A bound custom
 * disc plus one blank disc must craft one copy equal to the disc. The disc comes back as a
 * remainder and the blank is used up. Grids with two blanks, an unbound disc, an extra sap item,
 * or no blank are all refused.
 */
package net.cymenix;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class DiscCopyRecipeTest {
    @Test
    @SuppressWarnings("unchecked")
    void boundDiscAndOneBlankCraftACopyAndTheDiscStays() throws Exception {
        Game game = new Game();
        JsonObject json;
        try (var in = new InputStreamReader(getClass().getResourceAsStream("/data/cymenix/recipes/disc_copy.json"))) {
            json = JsonParser.parseReader(in).getAsJsonObject();
        }
        // The serializer is chosen by the JSON "type" string, so the recipe file must name a
        // registered type for the lookup to succeed.
        class_1860<class_8566> recipe = (class_1860<class_8566>) class_7923.field_41189
                .method_10223(new class_2960(json.get("type").getAsString())).method_8121(new class_2960("cymenix:disc_copy"), json);
        class_1799 disc = Game.boundDisc("abc", "Song", 120);
        class_1715 grid = grid(disc, blank());
        assertTrue(recipe.method_8115(grid, game.world));
        class_1799 copy = recipe.method_8116(grid, class_5455.field_40585);
        assertEquals(1, copy.method_7947());
        assertTrue(class_1799.method_31577(disc, copy));
        class_2371<class_1799> rest = recipe.method_8111(grid);
        assertTrue(class_1799.method_31577(disc, rest.get(0)));
        assertTrue(rest.get(1).method_7960());
        for (class_1715 refused : new class_1715[] {grid(disc, blank(), blank()),
                grid(new class_1799(Game.item("cymenix:custom_disc")), blank()),
                grid(disc, blank(), new class_1799(Game.item("cymenix:sap"))), grid(disc)})
            assertFalse(recipe.method_8115(refused, game.world));
    }

    private static class_1799 blank() {
        return new class_1799(Game.item("cymenix:blank_disc"));
    }

    /**
     * Fills a 3x3 grid with no menu behind it, putting copies of the stacks in from slot 0 in
     * argument order, so disc itself stays untouched.
     */
    private static class_1715 grid(class_1799... stacks) {
        class_1715 grid = new class_1715(null, 3, 3);
        for (int i = 0; i < stacks.length; i++) grid.method_5447(i, stacks[i].method_7972());
        return grid;
    }
}
