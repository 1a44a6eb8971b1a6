/*
 * Bundle writer that puts its two stored strings into the "pii" child of a JSON bundle under the
 * keys "doritos" and "doritos_v2".
 */
package app.signal.core;

import app.support.Checks;

import org.json.JSONException;
import org.json.JSONObject;

public final class DoritosSetter implements BundleWriter {
    public String doritos;
    public String doritosV2;

    public DoritosSetter(String doritos, String doritosV2) {
        this.doritos = doritos;
        this.doritosV2 = doritosV2;
    }

    @Override
    public final void write(Object obj) {
        JSONObject object = (JSONObject) obj;
        try {
            JSONObject pii = JsonHelper.getOrCreateChild(object, "pii");
            pii.put("doritos", this.doritos);
            pii.put("doritos_v2", this.doritosV2);
        } catch (JSONException e) {
            Checks.logError("Failed putting doritos string.");
        }
    }
}
