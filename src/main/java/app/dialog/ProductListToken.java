package app.dialog;

import com.app.demirel.models.Products;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Its getType() supplies the generic list type so Gson can rebuild ArrayList of Products.
 */
public class ProductListToken extends TypeToken<ArrayList<Products>> {
    public final CouponDialog dialog;

    public ProductListToken(CouponDialog dialog) {
        this.dialog = dialog;
    }
}
