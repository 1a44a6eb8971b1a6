package app.dialog;

import com.app.demirel.models.Products;

import java.util.ArrayList;

/**
 * Its field b supplies the generic list type so Gson can rebuild ArrayList of Products.
 */
public class ProductListToken extends c.d.d.w.a_2<ArrayList<Products>> {
    public final CouponDialog dialog;

    public ProductListToken(CouponDialog dialog) {
        this.dialog = dialog;
    }
}
