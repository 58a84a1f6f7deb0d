/*
 * Settings screen where the player picks the controlling item by typing into a text box. The box
 * is prefilled with the current item's name. Every edit runs a fuzzy search over the items in
 * class_7923.field_41178, stores the best hit in the shared ClientPlayerProperties and swaps the
 * preview icon below the box. Each candidate is scored with eval, which combines sameLetters and
 * lettersSequence, first against display names and then against registry ids.
 */
package own.worlddrag.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11466;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_7842;
import net.minecraft.class_7843;
import net.minecraft.class_7845;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class ConfigScreen extends class_437 {

    private final ClientPlayerProperties properties;

    protected ConfigScreen(ClientPlayerProperties properties) {
        super(class_2561.method_43471("gui.worlddrag.config_screen"));
        this.properties = properties;
    }

    @Override
    protected void method_25426() {
        var gridWidget = new class_7845();
        gridWidget.method_46458().method_46474().method_46461().method_46466(4, 4, 4, 0);
        // Rows are three columns wide, which is why both title helpers span 3.
        var adder = gridWidget.method_47610(3);
        // add gui objects
        addCenteredTitle(adder, class_2561.method_43471("gui.worlddrag.config_screen"));
        adder.method_47612(new class_7842(120, 20, class_2561.method_43471("gui.worlddrag.config_screen.item"), this.field_22793));
        var controllingItemTextWidget = new class_342(this.field_22793, 120, 20, class_2561.method_43471("gui.worlddrag.config_screen.item_box"));
        controllingItemTextWidget.method_1880(50);
        var item = properties.getControllingItemItem();
        // An unset or unresolvable stored value is replaced by the default item and persisted, so
        // the box never starts empty.
        if (item == null) {
            item = class_1802.field_8600;
            properties.setControllingItem(class_7923.field_41178.method_10221(item).toString());
        }
        adder.method_47612(controllingItemTextWidget).method_1852(item.method_63680().getString());
        var itemSwap = new SwappableWidget(createItemWidget(item));
        adder.method_47612(itemSwap);
        controllingItemTextWidget.method_1863(string -> {
            var typedItem = findItem(controllingItemTextWidget.method_1882());
            // findItem returns class_1802.field_8162 when no candidate scores above zero, for
            // example on empty input; that result, like null, is only previewed and never stored.
            if (typedItem == null)
                typedItem = class_1802.field_8162;
            else if (typedItem != class_1802.field_8162)
                properties.setControllingItem(typedItem);
            itemSwap.swap(createItemWidget(typedItem));
            // method_48222 runs again after each swap, as at setup, so the replaced widget is laid
            // out like the first one.
            gridWidget.method_48222();
        });
        gridWidget.method_48222();
        // Aligned at 0.5 horizontally and 0.25 vertically within the full screen size.
        class_7843.method_46443(gridWidget, 0, 0, this.field_22789, this.field_22790, 0.5f, 0.25f);
        gridWidget.method_48206(button -> {
            this.method_37063(button);
        });
    }

    public class_11466 createItemWidget(class_1792 item) {
        return new class_11466(this.field_22787, 0, 0, 20, 20, class_2561.method_43471("gui.worlddrag.config_screen.selected_controlling_item"), new class_1799(item, 1), false, true) {};
    }

    public void addTitle(class_7845.class_7939 gridWidget, class_2561 text) {
        gridWidget.method_47614(new class_7842(text, this.field_22793), 3, gridWidget.method_47611().method_46471(15).method_46475(10));
    }

    public void addCenteredTitle(class_7845.class_7939 gridWidget, class_2561 text) {
        gridWidget.method_47614(new class_7842(text, this.field_22793), 3, gridWidget.method_47611().method_46471(15).method_46475(10).method_46467());
    }

    // finds the item that matches a little bit the provided name
    public class_1792 findItem(String name) {
        // Starting at score 0 means only a strictly positive score can replace the fallback
        // field_8162.
        class_1792 best = class_1802.field_8162;
        double bestVal = 0;
        for (var item : class_7923.field_41178) {
            double val = eval(name, item.method_63680().getString());
            if (val > bestVal) {
                bestVal = val;
                best = item;
            }
        }
        for (var item : class_7923.field_41178) {
            // Id scores are divided by the query length and lowered by 3, so ids only win when
            // names match poorly: for the query "stick", an equal name scores 21, while an equal
            // id gives 21/5-3 = 1.2.
            double val = eval(name, class_7923.field_41178.method_10221(item).method_12832()) / name.length() - 3;
            if (val > bestVal) {
                bestVal = val;
                best = item;
            }
        }
        return best;
    }

    // this picks the best item if the search-string is a random sequence of words that exist inside the searched item
    public double eval(String first, String second) { // the higher the better
        // Example: eval("stick", "Stick") = 5*1.2 + 15 - 0 = 21; each character of length
        // difference costs one point.
        return sameLetters(first, second) * 1.2 + lettersSequence(first, second) - Math.abs(first.length() - second.length());
    }

    // sums up, for every position in second, the longest run of letters that also appears in search
    private int lettersSequence(String search, String second) {
        int count = 0;
        for (int a = 0; a < second.length(); a++) {
            int highScore = 0;
            for (int b = 0; b < search.length(); b++) {
                // length keeps both indexes inside their strings, and the run stops at the first
                // case-insensitive mismatch. For "stick" against "Stick" the per-position maxima
                // are 5, 4, 3, 2, 1, summing to 15.
                int length = Math.min(second.length() - a, search.length() - b);
                int score = 0;
                for (var i = 0; i < length && Character.toLowerCase(search.charAt(b + i)) == Character.toLowerCase(second.charAt(a + i)); i++)
                    score++;
                highScore = Math.max(score, highScore);
            }
            count += highScore;
        }
        return count;
    }

    // returns the number of matched letters minus the letters that found no match on either side
    public int sameLetters(String first, String second) {
        // Only ASCII letters count after lowercasing; other characters are ignored on both sides.
        var letters = new int[26];
        for (var i = 0; i < first.length(); i++) {
            char c = Character.toLowerCase(first.charAt(i));
            if (c >= 'a' && c <= 'z')
                letters[c - 'a']++;
        }
        int count = 0;
        for (var i = 0; i < second.length(); i++) {
            char c = Character.toLowerCase(second.charAt(i));
            if (c >= 'a' && c <= 'z') {
                var index = c - 'a';
                var amt = letters[index];
                if (amt != 0) {
                    letters[index] = amt - 1;
                    count++;
                } else {
                    count--;
                }
            }
        }
        // Letters of first left unmatched are subtracted. Example: first "ab", second "bc": b
        // matches (+1), c has no partner (-1), a is left over (-1), giving -1.
        for (var letter : letters)
            count -= letter;
        return count;
    }
}
