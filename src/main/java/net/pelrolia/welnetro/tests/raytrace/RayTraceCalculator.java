/*
 * Owns the RenderScript context, the ray-tracing script and every buffer it works on, all sized
 * for one tile. The constructor allocates the image, camera, ray, weight and hit buffers, loads
 * the scene files into allocations and binds the fixed ones to script globals. For each tile a
 * caller uploads the camera with rsUpdateCamera, runs rsCompute, which rebinds the per-node ray
 * buffers while walking the reflect/refract tree and ends with rs.finish, and then takes the bytes
 * with rsRead. destroyRS ends the context, after which no other method should be called.
 */
package net.pelrolia.welnetro.tests.raytrace;

import android.content.Context;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Type;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class RayTraceCalculator {

	private RenderScript rs;
	private ScriptC_raytrace sc_raytrace;

	/**
	 * allocImageFloat4 receives the shaded colour for one tile; allocImageUchar4 holds the
	 * converted bytes that rsRead copies out.
	 */
	private Allocation allocImageFloat4;
	private Allocation allocImageUchar4;
	private byte[] hostImageUchar4;
	private Allocation allocCamera;

	/**
	 * One ray buffer and one weight buffer per ray-tree node, sized by the caller's numRayBuffers;
	 * rsCompute indexes up to 2^(renderRecs+1)-2, so with renderRecs 2 the arrays need at least 7
	 * entries.
	 */
	private Allocation[] allocRays;
	private Allocation[] allocRayWeights;

	int renderRecs;

	/**
	 * The shadow ray and weight buffers, like allocHitRecordShadow below, are single buffers
	 * reused by every node and overwritten each time a node is processed.
	 */
	private Allocation allocRaysShadow;
	private Allocation allocRayWeightsShadow;

	private Allocation allocHitRecord;
	private Allocation allocHitRecordShadow;
	private Allocation allocHitData;

	private Allocation allocAabb;
	private Allocation allocKdnodePool;
	private Allocation allocKdtriRegistry;
	private Allocation allocTriangles;
	private Allocation allocNormals;
	private Allocation allocUvs;
	private Allocation allocTexture;
	private Allocation allocMaterials;
	private Allocation allocMatIds;

  public RayTraceCalculator(Context ctx, int _imageWidth, int _imageHeight, int _tileWidth, int _tileHeight,
                            int _renderRecs, int _numRayBuffers, int _renderSamples, String read_path) {
    renderRecs = _renderRecs;
    rs = RenderScript.create(ctx);
    // The script resource is looked up by name at runtime; getIdentifier returns 0 if no raw
    // resource named raytrace exists.
    int raytrace = ctx.getResources().getIdentifier("raytrace","raw", ctx.getPackageName());
    sc_raytrace = new ScriptC_raytrace(rs, rs.getApplicationContext().getResources(), raytrace);
    Type.Builder tb;

    tb = new Type.Builder(rs, Element.F32_4(rs));
    tb.setX(_tileWidth);
    tb.setY(_tileHeight);
    allocImageFloat4 = Allocation.createTyped(rs, tb.create(), Allocation.USAGE_SCRIPT);
    tb = new Type.Builder(rs, Element.U8_4(rs));
    tb.setX(_tileWidth);
    tb.setY(_tileHeight);
    allocImageUchar4 = Allocation.createTyped(rs, tb.create(), Allocation.USAGE_SCRIPT);
    // 256*4*256 = 262144 bytes, one per channel of the uchar4 tile, reused by every rsRead.
    hostImageUchar4 = new byte[_tileWidth*4*_tileHeight];

    // Five float4 elements, matching the 20-float camera array that RayTrace fills per tile.
    allocCamera = Allocation.createSized(rs, Element.F32_4(rs), 5, Allocation.USAGE_SCRIPT);

    Element RSRay = ScriptField_s_RSRay.createElement(rs);
    // The same builder shape serves every ray buffer; each createTyped call gets its own Type and
    // its own storage.
    tb = new Type.Builder(rs, RSRay);
    tb.setX(_tileWidth);
    tb.setY(_tileHeight);

    allocRays = new Allocation[_numRayBuffers];
    allocRayWeights = new Allocation[_numRayBuffers];
    for (int i=0; i<_numRayBuffers; i++) {
      allocRays[i] = Allocation.createTyped(rs, tb.create(), Allocation.USAGE_SCRIPT);
      // Weights are a flat list of tileWidth*tileHeight floats (65536 for 256x256), while the rays
      // are a 2D grid of the same count.
      allocRayWeights[i] = Allocation.createSized(rs, Element.F32(rs), _tileWidth*_tileHeight, Allocation.USAGE_SCRIPT);
    }

    allocRaysShadow = Allocation.createTyped(rs, tb.create(), Allocation.USAGE_SCRIPT);
    allocRayWeightsShadow = Allocation.createSized(rs, Element.F32(rs), _tileWidth*_tileHeight, Allocation.USAGE_SCRIPT);

    Element RSHitRecord = ScriptField_s_RSHitRecord.createElement(rs);
    tb = new Type.Builder(rs, RSHitRecord);
    tb.setX(_tileWidth);
    tb.setY(_tileHeight);
    allocHitRecord = Allocation.createTyped(rs, tb.create(), Allocation.USAGE_SCRIPT);
    allocHitRecordShadow = Allocation.createTyped(rs, tb.create(), Allocation.USAGE_SCRIPT);

    Element RSHitData = ScriptField_s_RSHitData.createElement(rs);
    tb = new Type.Builder(rs, RSHitData);
    tb.setX(_tileWidth);
    tb.setY(_tileHeight);
    allocHitData = Allocation.createTyped(rs, tb.create(), Allocation.USAGE_SCRIPT);

    // Each scene file is read whole into memory, with available() giving the buffer size, and its
    // bytes are copied unchecked into an allocation whose element count is the file size divided
    // by the element's byte size, so trailing bytes short of a full element are not counted. If
    // reading fails the stack trace is printed and the field stays null, yet it is still bound to
    // the script below.
    try {
      FileInputStream is = new FileInputStream(read_path+"/media/mobile/ferrari_dat/kdaabb.dat");
      DataInputStream dis = new DataInputStream(is);
      int filesize = dis.available();
      byte[] rawData = new byte[filesize];
      dis.readFully(rawData);
      dis.close();
      is.close();
      Element RSAABB2x4 = ScriptField_s_RSAABB2x4.createElement(rs);
      allocAabb = Allocation.createSized(rs, RSAABB2x4, filesize/RSAABB2x4.getBytesSize(), Allocation.USAGE_SCRIPT);
      allocAabb.copyFromUnchecked(rawData);
    } catch (IOException e) {
      e.printStackTrace();
    }

    try {
      FileInputStream is = new FileInputStream(read_path+"/media/mobile/ferrari_dat/kdnodepool.dat");
      DataInputStream dis = new DataInputStream(is);
      int filesize = dis.available();
      byte[] rawData = new byte[filesize];
      dis.readFully(rawData);
      dis.close();
      is.close();
      Element RSKDNode = ScriptField_s_RSKDNode.createElement(rs);
      allocKdnodePool = Allocation.createSized(rs, RSKDNode, filesize/RSKDNode.getBytesSize(), Allocation.USAGE_SCRIPT);
      allocKdnodePool.copyFromUnchecked(rawData);
    } catch (IOException e) {
      e.printStackTrace();
    }

    try {
      FileInputStream is = new FileInputStream(read_path+"/media/mobile/ferrari_dat/kdtriregistry.dat");
      DataInputStream dis = new DataInputStream(is);
      int filesize = dis.available();
      byte[] rawData = new byte[filesize];
      dis.readFully(rawData);
      dis.close();
      is.close();
      // I32 elements are 4 bytes, so a 4000-byte file gives 1000 entries.
      allocKdtriRegistry = Allocation.createSized(rs, Element.I32(rs), filesize/Element.I32(rs).getBytesSize(), Allocation.USAGE_SCRIPT);
      allocKdtriRegistry.copyFromUnchecked(rawData);
    } catch (IOException e) {
      e.printStackTrace();
    }

    try {
      FileInputStream is = new FileInputStream(read_path+"/media/mobile/ferrari_dat/tris.dat");
      DataInputStream dis = new DataInputStream(is);
      int filesize = dis.available();
      byte[] rawData = new byte[filesize];
      dis.readFully(rawData);
      dis.close();
      is.close();
      Element RSTriangle = ScriptField_s_RSTriangle.createElement(rs);
      allocTriangles = Allocation.createSized(rs, RSTriangle, filesize/RSTriangle.getBytesSize(), Allocation.USAGE_SCRIPT);
      allocTriangles.copyFromUnchecked(rawData);
    } catch (IOException e) {
      e.printStackTrace();
    }

    try {
      FileInputStream is = new FileInputStream(read_path+"/media/mobile/ferrari_dat/normals.dat");
      DataInputStream dis = new DataInputStream(is);
      int filesize = dis.available();
      byte[] rawData = new byte[filesize];
      dis.readFully(rawData);
      dis.close();
      is.close();
      // F32_4 elements take 16 bytes each, so a 1600-byte file gives 100 normals.
      allocNormals = Allocation.createSized(rs, Element.F32_4(rs), filesize/Element.F32_4(rs).getBytesSize(), Allocation.USAGE_SCRIPT);
      allocNormals.copyFromUnchecked(rawData);
    } catch (IOException e) {
      e.printStackTrace();
    }

    try {
      FileInputStream is = new FileInputStream(read_path+"/media/mobile/ferrari_dat/uvs.dat");
      DataInputStream dis = new DataInputStream(is);
      int filesize = dis.available();
      byte[] rawData = new byte[filesize];
      dis.readFully(rawData);
      dis.close();
      is.close();
      allocUvs = Allocation.createSized(rs, Element.F32_2(rs), filesize/Element.F32_2(rs).getBytesSize(), Allocation.USAGE_SCRIPT);
      allocUvs.copyFromUnchecked(rawData);
    } catch (IOException e) {
      e.printStackTrace();
    }

    try {
      FileInputStream is = new FileInputStream(read_path+"/media/mobile/ferrari_dat/textures.dat");
      DataInputStream dis = new DataInputStream(is);
      int filesize = dis.available();
      byte[] rawData = new byte[filesize];
      dis.readFully(rawData);
      dis.close();
      is.close();
      allocTexture = Allocation.createSized(rs, Element.U8_4(rs), filesize/Element.U8_4(rs).getBytesSize(), Allocation.USAGE_SCRIPT);
      allocTexture.copyFromUnchecked(rawData);
    } catch (IOException e) {
      e.printStackTrace();
    }

    try {
      FileInputStream is = new FileInputStream(read_path+"/media/mobile/ferrari_dat/materials.dat");
      DataInputStream dis = new DataInputStream(is);
      int filesize = dis.available();
      byte[] rawData = new byte[filesize];
      dis.readFully(rawData);
      dis.close();
      is.close();
      Element RSMaterial = ScriptField_s_RSMaterial.createElement(rs);
      allocMaterials = Allocation.createSized(rs, RSMaterial, filesize/RSMaterial.getBytesSize(), Allocation.USAGE_SCRIPT);
      allocMaterials.copyFromUnchecked(rawData);
    } catch (IOException e) {
      e.printStackTrace();
    }

    try {
      FileInputStream is = new FileInputStream(read_path+"/media/mobile/ferrari_dat/matids.dat");
      DataInputStream dis = new DataInputStream(is);
      int filesize = dis.available();
      byte[] rawData = new byte[filesize];
      dis.readFully(rawData);
      dis.close();
      is.close();
      allocMatIds = Allocation.createSized(rs, Element.I32(rs), filesize/Element.I32(rs).getBytesSize(), Allocation.USAGE_SCRIPT);
      allocMatIds.copyFromUnchecked(rawData);
    } catch (IOException e) {
      e.printStackTrace();
    }

    // These bindings stay fixed for the object's life; the ray and weight globals change per node
    // and are set in rsCompute.
    sc_raytrace.set_allocImageFloat4(allocImageFloat4);
    sc_raytrace.set_allocImageUchar4(allocImageUchar4);
    sc_raytrace.set_allocCamera(allocCamera);

    sc_raytrace.set_allocAabb(allocAabb);
    sc_raytrace.set_allocKdnodePool(allocKdnodePool);
    sc_raytrace.set_allocKdtriRegistry(allocKdtriRegistry);
    sc_raytrace.set_allocTriangles(allocTriangles);
    sc_raytrace.set_allocHitRecord(allocHitRecord);
    sc_raytrace.set_allocHitRecordShadow(allocHitRecordShadow);
    sc_raytrace.set_allocHitData(allocHitData);
    sc_raytrace.set_allocRaysShadow(allocRaysShadow);
    sc_raytrace.set_allocRayWeightsShadow(allocRayWeightsShadow);

    sc_raytrace.set_allocNormals(allocNormals);
    sc_raytrace.set_allocUvs(allocUvs);
    sc_raytrace.set_allocTexture(allocTexture);
    sc_raytrace.set_allocMaterials(allocMaterials);
    sc_raytrace.set_allocMatIds(allocMatIds);
  }

  /**
   * The array must hold the 20 floats of the 5 float4 elements; RayTrace passes its
   * hostCameraArray right after calculateRSCamera fills it.
   */
  public void rsUpdateCamera(float[] _hostCameraArray) {
    allocCamera.copyFrom(_hostCameraArray);
  }

  public void rsCompute() {
    // The accumulator is cleared per tile because shadeScene below uses it as both input and
    // output for every node.
    sc_raytrace.forEach_clearFloat4(allocImageFloat4);

    // Primary rays and their weights go into node 0's buffers, built with the camera just
    // uploaded.
    sc_raytrace.set_allocRays(allocRays[0]);
    sc_raytrace.set_allocRayWeights(allocRayWeights[0]);
    sc_raytrace.set_allocCamera(allocCamera);
    sc_raytrace.forEach_generatePrimaryRays(allocImageFloat4);
    // walk the ray tree level by level; node n spawns reflect 2n+1 and refract 2n+2
    for (int rec = 0; rec <= renderRecs; rec++) {
      // levelNodes is 1, 2 and 4 for rec 0, 1 and 2, and currNode starts at levelNodes-1, so the
      // levels cover node 0, then nodes 1-2, then nodes 3-6. Node 1, for example, binds buffers 3
      // and 4 as its children.
      int levelNodes = (int) Math.pow(2.0, rec);
      for (int node = 0; node < levelNodes; node++) {
        int currNode    = levelNodes - 1 + node;
        int reflectNode = currNode * 2 + 1;
        int refractNode = currNode * 2 + 2;

        sc_raytrace.set_allocRays(allocRays[currNode]);
        sc_raytrace.set_allocRayWeights(allocRayWeights[currNode]);
        sc_raytrace.forEach_intersectScene(allocHitRecord);
        // Inner levels bind the two child buffers before generateHitData; the last level calls
        // generateHitDataCutOff with no children bound, so no index beyond 2^(renderRecs+1)-2 is
        // used.
        if (rec != renderRecs) {
          sc_raytrace.set_allocRays(allocRays[currNode]);
          sc_raytrace.set_allocRayWeights(allocRayWeights[currNode]);
          sc_raytrace.set_allocRaysReflect(allocRays[reflectNode]);
          sc_raytrace.set_allocRayWeightsReflect(allocRayWeights[reflectNode]);
          sc_raytrace.set_allocRaysRefract(allocRays[refractNode]);
          sc_raytrace.set_allocRayWeightsRefract(allocRayWeights[refractNode]);
          sc_raytrace.forEach_generateHitData(allocHitRecord);
        } else {
          sc_raytrace.set_allocRays(allocRays[currNode]);
          sc_raytrace.forEach_generateHitDataCutOff(allocHitRecord);
        }
        // The shadow buffers are bound as the current rays so intersectScene writes their hits to
        // the separate shadow record, leaving allocHitRecord for this node intact.
        sc_raytrace.set_allocRays(allocRaysShadow);
        sc_raytrace.set_allocRayWeights(allocRayWeightsShadow);
        sc_raytrace.forEach_intersectScene(allocHitRecordShadow);
        // The node's own buffers are bound again before shading, since the shadow pass replaced
        // them.
        sc_raytrace.set_allocRays(allocRays[currNode]);
        sc_raytrace.set_allocRayWeights(allocRayWeights[currNode]);
        sc_raytrace.forEach_shadeScene(allocImageFloat4, allocImageFloat4);
      }
    }
    // Conversion to bytes runs once, after every node of every level has been shaded.
    sc_raytrace.forEach_convertUchar4(allocImageFloat4, allocImageUchar4);

    // finish blocks until all queued kernels complete, so the caller's timing covers the work and
    // rsRead sees finished bytes.
    rs.finish();
  }

  /**
   * Returns the same array on each call; the next read overwrites its contents, so callers must
   * use them before then.
   */
  public byte[] rsRead() {
    allocImageUchar4.copyTo(hostImageUchar4);
    return hostImageUchar4;
  }

  /**
   * RayTrace calls this both on cancellation and after the last pass.
   */
  public void destroyRS() {
    rs.destroy();
  }
}
