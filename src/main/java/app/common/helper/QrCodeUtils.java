/*
 * Builds a black-and-white QR code bitmap from text using UTF-8 and the highest error-correction
 * level. When a logo is given, overlayLogo places it in the centre. Empty text or an encoding
 * failure returns null.
 */
package app.common.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Generate qr-code bitmap
 */
public final class QrCodeUtils {
    /**
     * width and height are the output size in pixels, passed to the encoder; the matrix is read
     * back at those same dimensions.
     */
    public static Bitmap createQrCode(String str, int width, int height, Bitmap logoBm) {
        try {
            //字符串内容判空
            if (TextUtils.isEmpty(str)) {
                return null;
            }
            // 字符转换的时候的字符集
            String charset = "utf-8";
            // 设置附加参数
            Map<EncodeHintType, Object> hst = new HashMap<>();
            hst.put(EncodeHintType.CHARACTER_SET, charset);
            // 设置二维码的错误等级 H代表最高等级
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            //生成二维码矩阵
            BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, width, height, hst);
            //创建像素数组
            int[] pixels = new int[width * height];
            // Pixels are stored row-major at index y*width+x, so in a 200-wide code the module at
            // x=3, y=2 lands at 403. Set modules become opaque black and all others opaque white.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // 黑
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        //白
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            //将像素数组转为位图
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // Without a logo the plain code is returned.
            return logoBm == null ? bitmap : overlayLogo(bitmap, logoBm);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 二维码添加Logo
     */
    private static Bitmap overlayLogo(Bitmap source, Bitmap logoBm) {
        //沒有原图返回null
        if (source == null) {
            return null;
        }
        //沒有二维码logo,返回原图
        if (logoBm == null) {
            return source;
        }

        // 获取图片的宽高
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        //获取二维码logo图的大小
        int logoWidth = logoBm.getWidth();
        int logowHeight = logoBm.getHeight();
        //沒有原图返回null
        if (sourceWidth == 0 || sourceHeight == 0) {
            // A zero-sized source returns null, while a zero-sized logo returns the source
            // unchanged.
            return null;
        }
        //沒有二维码logo,返回原图
        if (logoWidth == 0 || logowHeight == 0) {
            return source;
        }
        //logo占原图的五分之一
        float radio = sourceWidth * 1.0f / 5 / logoWidth;
        //创建与原图大小相同的空白Bitmap
        Bitmap bitmap = Bitmap.createBitmap(sourceWidth,
                sourceHeight, Bitmap.Config.ARGB_8888);

        // The canvas is scaled by radio around the source centre, and the logo is drawn at the
        // offset that would centre it unscaled. The scale therefore yields a centred logo one
        // fifth of the source width: a 500-pixel code with a 50-pixel logo gives radio 500/5/50 =
        // 2.0 and a 100-pixel logo in the middle.
        try {
            // 获取画布对象
            Canvas canvas = new Canvas(bitmap);
            // The code is drawn before the scale is applied, so it stays full size and only the
            // logo is scaled.
            canvas.drawBitmap(source, 0, 0, null);
            //放大缩放图片
            canvas.scale(radio,radio,sourceWidth/2,sourceHeight/2);
            // 在原图的中间叠加logo
            int centreX = (sourceWidth - logoWidth) / 2;
            int centreY = (sourceHeight - logowHeight) / 2;

            canvas.drawBitmap(logoBm, centreX, centreY, null);

            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any drawing failure discards the new bitmap, so null is returned.
            bitmap = null;
            e.getStackTrace();
        }

        return bitmap;
    }

}
