/*
 * Client-side property set, registered under the key "client", with one entry: the controlling
 * item, stored as a string. Getters return it either as that string or as the item it resolves to.
 */
package own.worlddrag.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import own.worlddrag.PlayerProperties;

@Environment(EnvType.CLIENT)
public class ClientPlayerProperties extends PlayerProperties {
    public ClientPlayerProperties() {
        super("client");
    }

    @Override
    protected void createExpectedFields() {
        setControllingItem(class_7923.field_41178.method_10221(class_1802.field_8600).toString());
    }

    public void setControllingItem(String item) {
        put("controlling_item", item);
    }

    public String getControllingItem() {
        return (String) get("controlling_item");
    }

    public class_1792 getControllingItemItem() {
        String string = getControllingItem();
        // A string without a colon yields null instead of an item; ConfigScreen treats null as
        // unset and writes the default back.
        if (!string.contains(":"))
            return null;
        return class_7923.field_41178.method_63535(class_2960.method_60654(string));
    }

    public void setControllingItem(class_1792 item) {
        setControllingItem(item.toString());
    }
}
