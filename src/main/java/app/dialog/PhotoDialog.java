/*
 * Shows one image from a URL in a dialog without a title. Picasso loads it into the imgPP view,
 * and tapping the imClose view dismisses the dialog. The URL is fixed in the constructor and
 * loaded again each time onCreate runs.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import com.reports.analyzex.R;

public class PhotoDialog extends Dialog {
    public Activity activity;
    public ImageView photoView;
    public String imageUrl;
    public PhotoDialog(Activity activity, String imageUrl) {
        super(activity);
        this.activity=activity;
        this.imageUrl=imageUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_photo);
        photoView=findViewById(R.id.imgPP);

        // With a null callback, neither a successful load nor an error is reported back.
        Picasso.get().load(imageUrl).into(photoView, null);

        findViewById(R.id.imClose).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
