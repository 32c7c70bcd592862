/*
 * Shows the images of one bucket, passed in the "imagelist" extra, in a grid and returns the
 * user's picks. ImageGridAdapter tracks the selection and receives the limit and the handler; the
 * finish button label shows the selected count. In multi-pick mode the finish button copies the
 * selected paths into BitmapLoader.paths and returns RESULT_OK with no data. In single mode the
 * button is hidden, and handler message 1 returns the first selected path in the "path" extra.
 */
package com.telrobex.photo.internal;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.telrobex.base.activity.BaseActivity;
import com.telrobex.photo.R;
import com.telrobex.photo.image.BitmapLoader;

import java.lang.ref.WeakReference;
import java.util.List;

public class ImageGridActivity extends BaseActivity
{
    ImageGridAdapter adapter;
    Button finishButton;
    GridView gridView;
    List<ImageItem> images;

    MediaRepository mediaRepository;

    private int limit;
    private boolean single;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_image_grid;
    }

    @Override
    public void initView()
    {
        single = getIntent().getBooleanExtra("single", false);
        // 选择图片数量的限制
        limit = getIntent().getIntExtra("limitNumber", 9);

        mediaRepository = MediaRepository.getInstance();
        mediaRepository.init(getApplicationContext());

        images = (List<ImageItem>) getIntent().getSerializableExtra("imagelist");

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView)findViewById(android.R.id.title)).setText(getString(R.string.photo_album));
        gridView = ((GridView) findViewById(R.id.gridview));
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The handler field is initialised when the activity is constructed, so it is not null
        // here.
        adapter = new ImageGridAdapter(this, images, handler, limit);
        gridView.setAdapter(adapter);
        adapter.setListener(new ImageGridAdapter.OnSelectionChangeListener() {
            @Override
            public void onSelectionChanged(int number)
            {
                // finishButton is assigned further down in initView, so this update relies on the
                // listener firing only after that point.
                finishButton.setText(getString(R.string.finish) + "(" + number + ")");
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // A tap only redraws the grid; nothing here changes the selection.
                adapter.notifyDataSetChanged();
            }
        });
        finishButton = ((Button) findViewById(R.id.bt));
        finishButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The static list is replaced by the adapter's own list object rather than by a
                // copy.
                BitmapLoader.paths = adapter.selectedPaths;
                setResult(RESULT_OK);
                finish();
            }
        });
        finishButton.setText(getString(R.string.finish) + "(" + adapter.selectedPaths.size() + ")");
        if (single) {
            finishButton.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the thread that constructs the activity, because Handler's no-argument constructor
     * uses that thread's looper.
     */
    ActivityHandler handler = new ActivityHandler(this)
    {
        public void handleMessage(Message msg)
        {
            switch (msg.what) {
                case 0:
                    // Message 0 shows the album prompt formatted with the pick limit.
                    Toast.makeText(ImageGridActivity.this, String.format(getString(R.string.photo_album_prompt), Integer.valueOf(limit)), Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    if (single) {
                        // Message 1 acts only in single mode and takes the first selected path, so
                        // the adapter must already hold at least one.
                        String photoPath = adapter.selectedPaths.get(0);
                        Intent intent = new Intent();
                        intent.putExtra("path", photoPath);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
                default:
                    break;
            }

        }
    };

    private static class ActivityHandler extends Handler
    {
        public ActivityHandler(ImageGridActivity context) {
            new WeakReference(context);
        }
    }
}
