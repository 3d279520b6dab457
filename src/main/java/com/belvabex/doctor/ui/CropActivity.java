/*
 * initView places a CropView in controller_crop_box, and initData, which uses that view, loads the
 * image and sets the frame ratio, so initView has to run first. CropView keeps the frame in bitmap
 * pixels, draws the whole bitmap scaled to fit and turns finger drags into frame moves. The OK
 * button writes the frame's pixels as a JPEG beside the original; any other click only finishes.
 */
package com.belvabex.doctor.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.belvabex.core.util.file.FileUtil;
import com.belvabex.doctor.R;
import com.belvabex.doctor.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片裁剪: extra "path" 为原图, "id" 为 "2" 时裁正方形 (头像), 否则裁 640:400 的横向矩形 (证件).
 * 确定后保存裁剪图, 以结果码 1000 返回, extra "dstPath" 为裁剪图的路径.
 */
public class CropActivity extends BaseActivity implements View.OnClickListener {

    private CropView cropView;
    private String path;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.controller_crop);
        cropView = new CropView(this);
        ((FrameLayout) findViewById(R.id.controller_crop_box)).addView(cropView);
    }

    @Override
    public void initData() {
        super.initData();
        path = getIntent().getStringExtra("path");
        cropView.setImage(FileUtil.compressImageFromFile(path), "2".equals(getIntent().getStringExtra("id")) ? 1f : 640f / 400f);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        findViewById(R.id.controller_crop_cancel).setOnClickListener(this);
        findViewById(R.id.controller_crop_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.controller_crop_ok) {
            // Named with the current time in milliseconds so repeated crops of one image get
            // separate files.
            File dst = new File(new File(path).getParentFile(), "crop_" + System.currentTimeMillis() + ".jpg");
            try {
                FileOutputStream out = new FileOutputStream(dst);
                cropView.crop().compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
            } catch (IOException e) {
                // On a write failure the activity stays open with no result set.
                toast("图片保存失败");
                return;
            }
            setResult(1000, new Intent().putExtra("dstPath", dst.getAbsolutePath()));
        }
        // Cancel comes straight here, so the caller gets the default canceled result.
        finish();
    }

    /** 显示整张图片和一个可拖动的裁剪框 (框的坐标按图片像素记) */
    private static class CropView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        private final RectF frame = new RectF();
        private Bitmap bitmap;
        private float lastX, lastY;

        CropView(Context context) {
            super(context);
        }

        void setImage(Bitmap bitmap, float ratio) {
            this.bitmap = bitmap;
            float w = bitmap.getWidth(), h = bitmap.getHeight();
            // Largest centred frame of the given width-to-height ratio inside the image: a
            // 1000×800 image with ratio 1.6 gives fw = min(1000, 1280) = 1000 and fh = 625, top
            // 87.5 to 712.5; ratio 1 gives an 800 square from left 100 to 900.
            float fw = Math.min(w, h * ratio), fh = fw / ratio;
            frame.set((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
            invalidate();
        }

        Bitmap crop() {
            return Bitmap.createBitmap(bitmap, (int) frame.left, (int) frame.top, (int) frame.width(), (int) frame.height());
        }

        private float scale() {
            // Fit-inside scale, e.g. a 500×500 view over a 1000×800 bitmap gives min(0.5, 0.625) =
            // 0.5.
            return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (bitmap == null) return;
            float s = scale();
            // Centres the scaled bitmap (offset 0, 50 in that example); drawing after this is in
            // bitmap pixels.
            canvas.translate((getWidth() - bitmap.getWidth() * s) / 2, (getHeight() - bitmap.getHeight() * s) / 2);
            canvas.scale(s, s);
            // Drawn before the translucent colour is set, as drawBitmap applies the paint's alpha.
            canvas.drawBitmap(bitmap, 0, 0, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x99000000);
            canvas.drawRect(0, 0, bitmap.getWidth(), frame.top, paint);
            canvas.drawRect(0, frame.bottom, bitmap.getWidth(), bitmap.getHeight(), paint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
            canvas.drawRect(frame.right, frame.top, bitmap.getWidth(), frame.bottom, paint);
            paint.setStyle(Paint.Style.STROKE);
            // Divided by the scale so the outline stays 2 screen pixels wide.
            paint.setStrokeWidth(2 / s);
            paint.setColor(Color.WHITE);
            canvas.drawRect(frame, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_MOVE && bitmap != null) {
                float s = scale();
                // Drag distance is converted to bitmap pixels and clamped to keep the frame inside
                // the image: at scale 0.5 a 20-pixel drag left is -40, clamped to 0 when
                // frame.left is 0.
                float dx = Math.max(-frame.left, Math.min(bitmap.getWidth() - frame.right, (event.getX() - lastX) / s));
                float dy = Math.max(-frame.top, Math.min(bitmap.getHeight() - frame.bottom, (event.getY() - lastY) / s));
                frame.offset(dx, dy);
                invalidate();
            }
            // Updated on every action, including the down, so the first move counts from where the
            // finger landed.
            lastX = event.getX();
            lastY = event.getY();
            return true;
        }
    }
}
