/*
 * Blurs RGBA images with the RenderScript blur intrinsic, first from a PNG loaded in the
 * constructor and later from video frames that MediaReader writes into Y, U and V allocations and
 * the decode script turns into RGBA. inAlloc is the shared hub: the PNG bytes or the decoded frame
 * land there, the blur reads from it, and results go to outAlloc. Callers construct, may call
 * UpdateFrame, then rsCompute, then rsRead before getImageRes, and destroyRS last, since it tears
 * down the context that every script and allocation here belongs to.
 */
package net.pelrolia.welnetro.tests.gauss;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptIntrinsicBlur;
import android.support.v8.renderscript.Type;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import net.pelrolia.welnetro.MediaReader;
import net.pelrolia.welnetro.ScriptC_yuvtorgba;

public class GaussIntrinsicCalculator {

    RenderScript rs;

    private ScriptC_yuvtorgba sc_decode;
    private ScriptIntrinsicBlur sc_blur;

    private Allocation inAlloc;
    private Allocation outAlloc;

    private Allocation a_y;
    private Allocation a_u;
    private Allocation a_v;

    byte[] hostImageSrc;
    byte[] hostImageRes;

    public GaussIntrinsicCalculator(Context ctx,int _imageWidth,int _imageHeight,String read_path) {
        rs = RenderScript.create(ctx);
        sc_decode = new ScriptC_yuvtorgba(rs);
        sc_blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Type.Builder tbRGBA = new Type.Builder(rs, Element.U8_4(rs));
        tbRGBA.setX(_imageWidth);
        tbRGBA.setY(_imageHeight);
        inAlloc = Allocation.createTyped(rs, tbRGBA.create(), Allocation.USAGE_SCRIPT);
        outAlloc = Allocation.createTyped(rs, tbRGBA.create(), Allocation.USAGE_SCRIPT);
        // The blur input is bound only once, so UpdateFrame overwriting inAlloc's contents changes
        // what the next rsCompute blurs, with no rebinding.
        sc_blur.setInput(inAlloc);

        // Each plane is a flat byte buffer of stride times rows, with half the rows for U and V.
        // For example, height 720 gives 360 chroma rows, and an odd height rounds down.
        // MediaReader's static sizes are read here, so they must already describe the video.
        Type.Builder type_y = new Type.Builder(rs, Element.U8(rs)).setX(MediaReader.yStride * MediaReader.height);
        Type.Builder type_u = new Type.Builder(rs, Element.U8(rs)).setX(MediaReader.uStride * (MediaReader.height/2));
        Type.Builder type_v = new Type.Builder(rs, Element.U8(rs)).setX(MediaReader.vStride * (MediaReader.height/2));
        a_y = Allocation.createTyped(rs, type_y.create(), Allocation.USAGE_SCRIPT);
        a_u = Allocation.createTyped(rs, type_u.create(), Allocation.USAGE_SCRIPT);
        a_v = Allocation.createTyped(rs, type_v.create(), Allocation.USAGE_SCRIPT);

        // Four bytes per pixel: 1280x720 gives 3,686,400 bytes per buffer.
        hostImageSrc = new byte[_imageWidth * 4 * _imageHeight];
        hostImageRes = new byte[_imageWidth * 4 * _imageHeight];

        try {
            FileInputStream is = new FileInputStream(read_path + "/media/mobile/image_filters/yangon_chinese_market_1280x720.png");
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            ByteBuffer bytebuffer = ByteBuffer.allocate(bitmap.getByteCount());
            bitmap.copyPixelsToBuffer(bytebuffer);
            // hostImageSrc becomes the bitmap's own byte array, so its length is the bitmap's byte
            // count, not the size computed above. The PNG has to match the allocation's width and
            // height for the unchecked copy to fill inAlloc exactly.
            hostImageSrc = bytebuffer.array();
            is.close();
            inAlloc.copyFromUnchecked(hostImageSrc);
        }
        catch (IOException e) {
            // An IOException is only logged: the object is still built, inAlloc holds no image,
            // and hostImageSrc may still be the zeroed buffer. A PNG that decodes to a null bitmap
            // instead throws out of the constructor at getByteCount.
            e.printStackTrace();
        }
    }

    public void UpdateFrame(float frame) {
        // Order matters: the planes are filled for this frame, the strides and planes are bound,
        // and then the decode kernel writes over inAlloc, so the frame replaces the PNG as the
        // blur input.
        MediaReader.OggFrameToAllocation(frame,a_y,a_u,a_v);
        sc_decode.set_yStride(MediaReader.yStride);
        sc_decode.set_uStride(MediaReader.uStride);
        sc_decode.set_vStride(MediaReader.vStride);
        sc_decode.set_yChannel(a_y);
        sc_decode.set_uChannel(a_u);
        sc_decode.set_vChannel(a_v);
        sc_decode.forEach_root(inAlloc);
        // Waits for the decode so the copy back gives hostImageSrc the whole frame.
        rs.finish();
        inAlloc.copyTo(hostImageSrc);
    }

    public void rsCompute(int currRad) {
        // The intrinsic rejects radii outside (0, 25], so a currRad of 0 or 26 throws.
        sc_blur.setRadius(1.0f * currRad);
        sc_blur.forEach(outAlloc);
        rs.finish();
    }

    public void rsRead() {
        // Overwrites the same array that getImageRes hands out, so earlier holders of it see the
        // new result.
        outAlloc.copyTo(hostImageRes);
    }

    public byte[] getImageSrc() {
        return hostImageSrc;
    }

    public byte[] getImageRes() {
        return hostImageRes;
    }

    public void destroyRS() {
        rs.destroy();
    }
}
