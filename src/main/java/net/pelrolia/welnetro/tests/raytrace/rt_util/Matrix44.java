/*
 * Provides 4x4 float matrices for a row-vector convention: a Vector4 is multiplied on the left, so
 * translations sit in entries 12 to 14, and a.multiply(b) applies a before b. Static factories
 * build translation, rotation, scale, view and projection matrices. Each factory starts from the
 * no-argument constructor's identity and overwrites only the entries it needs. Every
 * matrix-returning method gives a new Matrix44, except getInverse on a singular matrix. The public
 * mtx array is the only state, so anyone holding a matrix can change it in place. Determinant and
 * inverse take their 3x3 minors from MathCore.GetDet33.
 */
package net.pelrolia.welnetro.tests.raytrace.rt_util;

import net.pelrolia.welnetro.tests.ambocc.rt_util.MathCore;

public class Matrix44
{
  // (row, col) -> row*4+col
  public float[] mtx = new float[16];

  /**
   * Treats lhs as a row vector: each output component is lhs dotted with one column (column c
   * reads entries c, c+4, c+8, c+12), so w scales the translation row. Example:
   * createTranslation(1,2,3) applied to (0,0,0,1) gives (1,2,3,1), while a direction with w = 0 is
   * left unchanged.
   */
  public static Vector4 multiply(Vector4 lhs, Matrix44 rhs)
  {
    return new Vector4(
        lhs.x * rhs.mtx[0] + lhs.y * rhs.mtx[4] + lhs.z * rhs.mtx[8] + lhs.w * rhs.mtx[12],
        lhs.x * rhs.mtx[1] + lhs.y * rhs.mtx[5] + lhs.z * rhs.mtx[9] + lhs.w * rhs.mtx[13],
        lhs.x * rhs.mtx[2] + lhs.y * rhs.mtx[6] + lhs.z * rhs.mtx[10] + lhs.w * rhs.mtx[14],
        lhs.x * rhs.mtx[3] + lhs.y * rhs.mtx[7] + lhs.z * rhs.mtx[11] + lhs.w * rhs.mtx[15]
        );
  }
  
  /**
   * Returns this times rhs as a new matrix; result entry (r,c) is row r of this dotted with column
   * c of rhs. Because results go into tmp rather than this, a.multiply(a) reads unmodified inputs
   * throughout. Under the row-vector convention, v times a.multiply(b) equals applying a and then
   * b.
   */
  public Matrix44 multiply(Matrix44 rhs)
  {
    Matrix44 tmp = new Matrix44();
    
    //row-based
    //row 0
    tmp.mtx[0] = mtx[0] * rhs.mtx[0] + mtx[1] * rhs.mtx[4] + mtx[2] * rhs.mtx[8] + mtx[3] * rhs.mtx[12];
    tmp.mtx[1] = mtx[0] * rhs.mtx[1] + mtx[1] * rhs.mtx[5] + mtx[2] * rhs.mtx[9] + mtx[3] * rhs.mtx[13];
    tmp.mtx[2] = mtx[0] * rhs.mtx[2] + mtx[1] * rhs.mtx[6] + mtx[2] * rhs.mtx[10] + mtx[3] * rhs.mtx[14];
    tmp.mtx[3] = mtx[0] * rhs.mtx[3] + mtx[1] * rhs.mtx[7] + mtx[2] * rhs.mtx[11] + mtx[3] * rhs.mtx[15];
    
    //row 1
    tmp.mtx[4] = mtx[4] * rhs.mtx[0] + mtx[5] * rhs.mtx[4] + mtx[6] * rhs.mtx[8] + mtx[7] * rhs.mtx[12];
    tmp.mtx[5] = mtx[4] * rhs.mtx[1] + mtx[5] * rhs.mtx[5] + mtx[6] * rhs.mtx[9] + mtx[7] * rhs.mtx[13];
    tmp.mtx[6] = mtx[4] * rhs.mtx[2] + mtx[5] * rhs.mtx[6] + mtx[6] * rhs.mtx[10] + mtx[7] * rhs.mtx[14];
    tmp.mtx[7] = mtx[4] * rhs.mtx[3] + mtx[5] * rhs.mtx[7] + mtx[6] * rhs.mtx[11] + mtx[7] * rhs.mtx[15];
    
    //row 2
    tmp.mtx[8] = mtx[8] * rhs.mtx[0] + mtx[9] * rhs.mtx[4] + mtx[10] * rhs.mtx[8] + mtx[11] * rhs.mtx[12];
    tmp.mtx[9] = mtx[8] * rhs.mtx[1] + mtx[9] * rhs.mtx[5] + mtx[10] * rhs.mtx[9] + mtx[11] * rhs.mtx[13];
    tmp.mtx[10] = mtx[8] * rhs.mtx[2] + mtx[9] * rhs.mtx[6] + mtx[10] * rhs.mtx[10] + mtx[11] * rhs.mtx[14];
    tmp.mtx[11] = mtx[8] * rhs.mtx[3] + mtx[9] * rhs.mtx[7] + mtx[10] * rhs.mtx[11] + mtx[11] * rhs.mtx[15];
    
    //row 3
    tmp.mtx[12] = mtx[12] * rhs.mtx[0] + mtx[13] * rhs.mtx[4] + mtx[14] * rhs.mtx[8] + mtx[15] * rhs.mtx[12];
    tmp.mtx[13] = mtx[12] * rhs.mtx[1] + mtx[13] * rhs.mtx[5] + mtx[14] * rhs.mtx[9] + mtx[15] * rhs.mtx[13];
    tmp.mtx[14] = mtx[12] * rhs.mtx[2] + mtx[13] * rhs.mtx[6] + mtx[14] * rhs.mtx[10] + mtx[15] * rhs.mtx[14];
    tmp.mtx[15] = mtx[12] * rhs.mtx[3] + mtx[13] * rhs.mtx[7] + mtx[14] * rhs.mtx[11] + mtx[15] * rhs.mtx[15];
    
    return tmp;
  }
  
	/**
	 * Has no range check of its own, so only the combined index i*4+j must fall in 0 to 15;
	 * get(0,5) returns the same entry as get(1,1).
	 */
	public float get(int i, int j)
	{
		return mtx[i*4+j];
	}

  /**
   * Arguments are given row by row, m11 to m14 forming row 0, and stored in that order, so a
   * translation passed here belongs in m41, m42, m43.
   */
  public Matrix44(float m11, float m12, float m13, float m14,
      float m21, float m22, float m23, float m24,
      float m31, float m32, float m33, float m34,
      float m41, float m42, float m43, float m44
      )
  {
    mtx[0] = m11;
    mtx[1] = m12;
    mtx[2] = m13;
    mtx[3] = m14;

    mtx[4] = m21;
    mtx[5] = m22;
    mtx[6] = m23;
    mtx[7] = m24;

    mtx[8] = m31;
    mtx[9] = m32;
    mtx[10] = m33;
    mtx[11] = m34;

    mtx[12] = m41;
    mtx[13] = m42;
    mtx[14] = m43;
    mtx[15] = m44;
  }

  /**
   * Every factory below relies on this identity for the entries it leaves unset.
   */
  public Matrix44()
  {
    mtx[0] = mtx[5] = mtx[10] = mtx[15] = 1.0F;
    mtx[1] = mtx[2] = mtx[3] = mtx[4] = mtx[6] = mtx[7] = mtx[8] = mtx[9] = mtx[11] = mtx[12] = mtx[13] = mtx[14] = 0.0F;

  }

  /**
   * The offset goes in row 3 because row vectors pick it up through their w component; a point
   * with w = 1 moves by (x, y, z), a direction with w = 0 does not.
   */
  public static Matrix44 createTranslation(float x, float y, float z)
  {
    Matrix44 mat = new Matrix44();
    mat.mtx[12] = x;
    mat.mtx[13] = y;
    mat.mtx[14] = z;
    return mat;
  }
  
  /**
   * Builds a rotation about the axis (x, y, z), with the angle passed through MathCore.Radians
   * before sin and cos. The axis is used as given, without normalising, so the result is a pure
   * rotation only for a unit-length axis. Row 3 and column 3 keep their identity values.
   */
  public static Matrix44  createRotation(float angleDegree,float x, float y, float z) 
  {
    // similar to glRotatef
    
    Matrix44 result = new Matrix44();
    float angleRAD = MathCore.Radians( angleDegree );
    float sinRAD = (float)Math.sin( angleRAD );
    float cosRAD = (float)Math.cos( angleRAD );
    
    result.mtx[0] = (1.0f - x*x)*cosRAD + x*x;
    result.mtx[1] = (x*y*(1-cosRAD) + sinRAD * z);
    result.mtx[2] = (x*z*(1-cosRAD) - sinRAD*y);
    
    result.mtx[4] = (x*y*(1-cosRAD) - sinRAD*z);
    result.mtx[5] = (1.0f - y*y)*cosRAD + y*y;
    result.mtx[6] = (y*z*(1-cosRAD) + sinRAD*x);
    
    result.mtx[8] = (z*x*(1-cosRAD) + sinRAD*y);
    result.mtx[9] = (z*y*(1-cosRAD) - sinRAD*x);
    result.mtx[10] = (1.0f - z*z)*cosRAD + z*z;
    
    return result;
  }
  /**
   * Affects only y and z: for an angle with sine 1 and cosine 0, the row vector (0,1,0,0) becomes
   * (0,0,1,0), taking the y axis to the z axis.
   */
  public static Matrix44 createRotationX(float angleDegree)
  {
    Matrix44 result = new Matrix44();
    float angleRAD = MathCore.Radians( angleDegree );
    float sinRAD = (float)Math.sin( angleRAD );
    float cosRAD = (float)Math.cos( angleRAD );
    
    result.mtx[5] = cosRAD;
    result.mtx[6] = sinRAD;
    result.mtx[9] = -sinRAD;
    result.mtx[10] = cosRAD;
    
    return result;
  }
  /**
   * Affects only x and z; with sine 1 and cosine 0, (0,0,1,0) maps to (1,0,0,0) through entries 8
   * and 10.
   */
  public static Matrix44 createRotationY(float angleDegree)
  {
    Matrix44 result = new Matrix44();
    float angleRAD = MathCore.Radians( angleDegree );
    float sinRAD = (float)Math.sin( angleRAD );
    float cosRAD = (float)Math.cos( angleRAD );
    
    result.mtx[0] = cosRAD;
    result.mtx[2] = -sinRAD;
    result.mtx[8] = sinRAD;
    result.mtx[10] = cosRAD;
    
    return result;
  }
  /**
   * Affects only x and y; with sine 1 and cosine 0, (1,0,0,0) maps to (0,1,0,0) through entries 0
   * and 1.
   */
  public static Matrix44 createRotationZ(float angleDegree)
  {
    Matrix44 result = new Matrix44();
    float angleRAD = MathCore.Radians( angleDegree );
    float sinRAD = (float)Math.sin( angleRAD );
    float cosRAD = (float)Math.cos( angleRAD );
    
    result.mtx[0] = cosRAD;
    result.mtx[1] = sinRAD;
    result.mtx[4] = -sinRAD;
    result.mtx[5] = cosRAD;
    
    return result;
  }
  
  /**
   * Copies every entry except the first three of row 3, which are zeroed. The translation is
   * therefore dropped, while the upper 3x3 block, and any scale in it, is kept, and column 3 stays
   * as it is.
   */
  public Matrix44 getRotation()
  {
    Matrix44 rotation = new Matrix44();
    rotation.mtx[0] = this.mtx[0];
    rotation.mtx[1] = this.mtx[1];
    rotation.mtx[2] = this.mtx[2];
    rotation.mtx[3] = this.mtx[3];
    rotation.mtx[4] = this.mtx[4];
    rotation.mtx[5] = this.mtx[5];
    rotation.mtx[6] = this.mtx[6];
    rotation.mtx[7] = this.mtx[7];
    rotation.mtx[8] = this.mtx[8];
    rotation.mtx[9] = this.mtx[9];
    rotation.mtx[10] = this.mtx[10];
    rotation.mtx[11] = this.mtx[11];
    rotation.mtx[15] = this.mtx[15];    
    
    
    rotation.mtx[12] = rotation.mtx[13] = rotation.mtx[14] = 0.0f;
    return rotation;
  }
  
  /**
   * Declared on the instance, unlike the other factories, so it needs a Matrix44 to be called on;
   * the receiver is not read.
   */
  public Matrix44 createRotation(float yaw, float pitch, float roll)
  {
    // the angles are not used; always returns the identity
    return new Matrix44();
  
  }
  
  /**
   * Puts the three factors on the diagonal; a factor of 0 collapses that axis and makes the matrix
   * singular, which getInverse reports by returning the matrix itself.
   */
  public static Matrix44 createScale(float scale1, float scale2, float scale3)
  {
    Matrix44 result = new Matrix44();
    
    result.mtx[0] = scale1;
    result.mtx[5] = scale2;
    result.mtx[10] = scale3;
    
    return result;
  }

  /**
   * Builds a view matrix from an eye point, a target and an up hint. forward is the unit vector
   * from eye to center, right is forward cross up normalised, and the true up is right cross
   * forward, already unit length since forward and right are unit and perpendicular. The up hint
   * must not be parallel to the view direction, since the first cross product is then zero.
   */
  public static Matrix44 createViewLookAt(Vector4 _eye, Vector4 _center, Vector4 _up)
  {
    //similar to gluLookAt
    
    Matrix44 result = new Matrix44();
    
    Vector4 forward = Vector4.subtract(_center, _eye);
    forward = Vector4.normalize(forward);
    
    Vector4 right = Vector4.cross(forward, _up);
    right = Vector4.normalize(right);
    
    Vector4 up = Vector4.cross(right, forward);
    
    //row based
    result.mtx[0] = right.x;
    result.mtx[4] = right.y;
    result.mtx[8] = right.z;
    
    result.mtx[1] = up.x;
    result.mtx[5] = up.y;
    result.mtx[9] = up.z;
    
    //according to handedness
    result.mtx[2] = -forward.x;
    result.mtx[6] = -forward.y;
    result.mtx[10] = -forward.z;
    
    //translation part
    result.mtx[12] = -Vector4.dot(_eye, right);
    result.mtx[13] = -Vector4.dot(_eye, up);
    result.mtx[14] = -Vector4.dot(_eye, Vector4.negate(forward));    
    
    return result;
    
    
  }
  
  public static Matrix44 createProjectionOrtho(float left, float right, float bottom, float top, float _near, float _far)
  {
    Matrix44 result = new Matrix44();
    
    return result;
  }
  
  
  /**
   * Fills a glFrustum-style matrix whose column 3 is (0,0,-1,0), so w' = -z and the later divide
   * by w gives the perspective. Example with symmetric bounds, near 1 and far 3: entry 10 is -2
   * and entry 14 is -3. A point at z = -1 then gives z' = -1, w' = 1, depth -1, and one at z = -3
   * gives z' = 3, w' = 3, depth 1. Equal left and right, bottom and top, or near and far divide by
   * zero.
   */
  public static Matrix44 createProjectionPerspective(float left, float right, float bottom, float top, float _near, float _far)
  {
    Matrix44 result = new Matrix44();
    
    // similar to glFrustum
    result.mtx[0] = 2.0f * _near/(right - left); //cot(fovX/2)
    result.mtx[5] = 2.0f * _near/(top - bottom); //cot(fovy/2)
    
    // These terms shift an off-centre frustum; they are 0 when left = -right and bottom = -top.
    result.mtx[8] = (right + left)/(right - left);
    result.mtx[9] = (top + bottom)/(top - bottom);
    result.mtx[10] = (_near + _far) / (_near - _far);
    result.mtx[14] = 2.0f * _near * _far / (_near - _far);
    result.mtx[11] = -1.0f;
    result.mtx[15] = 0.0f;
    
    return result;
  }
  
  /**
   * Symmetric form: the cotangent of half of fovy, after MathCore.Radians, scales y, and x is
   * further divided by aspect. When the half-angle's tangent is 1 and aspect is 2, entry 0 is 0.5
   * and entry 5 is 1. The depth entries match the frustum version, mapping near to -1 and far to 1
   * after the divide by w' = -z.
   */
  public static Matrix44 createProjectionPerspective(float fovy, float aspect, float _near, float _far)
  {
    Matrix44 result = new Matrix44();

    // similar to gluPerspective
    float cotangent = 1 / ((float)Math.tan( MathCore.Radians(0.5f*fovy)));
    
    result.mtx[0] = cotangent / aspect; // cot(fov/2)
    result.mtx[5] = cotangent;
    
    result.mtx[10] = (_near + _far) / (_near - _far); 
    result.mtx[14] = 2.0f * _near * _far / (_near - _far);
    result.mtx[11] = -1.0f;
    result.mtx[15] = 0.0f;
    
    return result;
  }
  
//-------------------------------------------------------------------------------
//  Return the transpose of this matrix
//
  public Matrix44 getTranspose()
  {
    // Swaps each (r,c) with (c,r); all 16 entries are written, so nothing from the constructor's
    // identity survives.
    Matrix44 tranposedMat = new Matrix44();

    // diagonal elements remain the same
    tranposedMat.mtx[0]   = mtx[0];
    tranposedMat.mtx[5]   = mtx[5];
    tranposedMat.mtx[10]  = mtx[10];
    tranposedMat.mtx[15]  = mtx[15];

    // transpose the other elements
    tranposedMat.mtx[1]   = mtx[4];
    tranposedMat.mtx[2]   = mtx[8];
    tranposedMat.mtx[3]   = mtx[12];

    tranposedMat.mtx[4]   = mtx[1];
    tranposedMat.mtx[6]   = mtx[9];
    tranposedMat.mtx[7]   = mtx[13];

    tranposedMat.mtx[8]   = mtx[2];
    tranposedMat.mtx[9]   = mtx[6];
    tranposedMat.mtx[11] = mtx[14];

    tranposedMat.mtx[12]  = mtx[3];
    tranposedMat.mtx[13]  = mtx[7];
    tranposedMat.mtx[14]  = mtx[11];

    return tranposedMat;
  }

//-------------------------------------------------------------------------------
//  Calculate the determinant of this matrix
//
  public float getDeterminant()
  {
    // Cofactor expansion along column 3: each of entries 15, 11, 7 and 3 multiplies the 3x3 minor
    // left after deleting its row and column 3, with signs +, -, +, - by row parity. For the
    // identity only the first term is nonzero, giving 1 times the minor of the upper 3x3 block.
    float det;

    det  = mtx[15] * MathCore.GetDet33(  mtx[0],  mtx[1],  mtx[2],
                               mtx[4],  mtx[5],  mtx[6],
                               mtx[8],  mtx[9],  mtx[10]);

    det -= mtx[11] * MathCore.GetDet33(  mtx[0],  mtx[1],  mtx[2],
                               mtx[4],  mtx[5],  mtx[6],
                               mtx[12], mtx[13], mtx[14]);

    det += mtx[7]  * MathCore.GetDet33(  mtx[0],  mtx[1],  mtx[2],
                               mtx[8],  mtx[9],  mtx[10],
                               mtx[12], mtx[13], mtx[14]);

    det -= mtx[3]  * MathCore.GetDet33(  mtx[4],  mtx[5],  mtx[6],
                               mtx[8],  mtx[9],  mtx[10],
                               mtx[12], mtx[13], mtx[14]);

    return det;
  }

  //-------------------------------------------------------------------------------
//  Return the inverse of this matrix (this matrix itself if it is singular)
//
  public Matrix44 getInverse()
  {
    // Because the result starts as this, a singular matrix comes back as the same object rather
    // than a copy, and changing that result changes this matrix.
    Matrix44 inverseMat = this;
    float invDet = this.getDeterminant();
    
    // Only an exact float zero counts as singular; a nearly singular matrix is still inverted and
    // can yield very large entries.
    if ( invDet != 0.0f )
    {
      invDet = 1.0f/invDet;

      // Uses the adjugate: entry (r,c) of the inverse is the signed minor of the transpose at
      // (r,c), which equals this matrix's cofactor at (c,r), times 1/det. Signs alternate with r +
      // c, so entry 0 is positive and entries 1 and 4 are negative.
      Matrix44 tranposeMat = getTranspose();
      inverseMat = new Matrix44();

      inverseMat.mtx[0]  =  invDet * MathCore.GetDet33( tranposeMat.mtx[5], tranposeMat.mtx[6], tranposeMat.mtx[7],
                                        tranposeMat.mtx[9], tranposeMat.mtx[10], tranposeMat.mtx[11],
                                        tranposeMat.mtx[13], tranposeMat.mtx[14], tranposeMat.mtx[15] );
      
      inverseMat.mtx[1]  = -invDet * MathCore.GetDet33( tranposeMat.mtx[4], tranposeMat.mtx[6], tranposeMat.mtx[7],
                                        tranposeMat.mtx[8], tranposeMat.mtx[10], tranposeMat.mtx[11],
                                        tranposeMat.mtx[12], tranposeMat.mtx[14], tranposeMat.mtx[15] );

      inverseMat.mtx[2]  =  invDet * MathCore.GetDet33( tranposeMat.mtx[4], tranposeMat.mtx[5], tranposeMat.mtx[7],
                                        tranposeMat.mtx[8], tranposeMat.mtx[9], tranposeMat.mtx[11],
                                        tranposeMat.mtx[12], tranposeMat.mtx[13], tranposeMat.mtx[15] );

      inverseMat.mtx[3]  = -invDet * MathCore.GetDet33( tranposeMat.mtx[4], tranposeMat.mtx[5], tranposeMat.mtx[6],
                                        tranposeMat.mtx[8], tranposeMat.mtx[9], tranposeMat.mtx[10],
                                        tranposeMat.mtx[12], tranposeMat.mtx[13], tranposeMat.mtx[14] );

      inverseMat.mtx[4]  = -invDet * MathCore.GetDet33( tranposeMat.mtx[1], tranposeMat.mtx[2], tranposeMat.mtx[3],
                                        tranposeMat.mtx[9], tranposeMat.mtx[10], tranposeMat.mtx[11],
                                        tranposeMat.mtx[13], tranposeMat.mtx[14], tranposeMat.mtx[15] );

      inverseMat.mtx[5]  =  invDet * MathCore.GetDet33( tranposeMat.mtx[0], tranposeMat.mtx[2], tranposeMat.mtx[3],
                                        tranposeMat.mtx[8], tranposeMat.mtx[10], tranposeMat.mtx[11],
                                        tranposeMat.mtx[12], tranposeMat.mtx[14], tranposeMat.mtx[15] );

      inverseMat.mtx[6]  = -invDet * MathCore.GetDet33( tranposeMat.mtx[0], tranposeMat.mtx[1], tranposeMat.mtx[3],
                                        tranposeMat.mtx[8], tranposeMat.mtx[9], tranposeMat.mtx[11],
                                        tranposeMat.mtx[12], tranposeMat.mtx[13], tranposeMat.mtx[15] );

      inverseMat.mtx[7]  =  invDet * MathCore.GetDet33( tranposeMat.mtx[0], tranposeMat.mtx[1], tranposeMat.mtx[2],
                                        tranposeMat.mtx[8], tranposeMat.mtx[9], tranposeMat.mtx[10],
                                        tranposeMat.mtx[12], tranposeMat.mtx[13], tranposeMat.mtx[14] );

      inverseMat.mtx[8]  =  invDet * MathCore.GetDet33( tranposeMat.mtx[1], tranposeMat.mtx[2], tranposeMat.mtx[3],
                                        tranposeMat.mtx[5], tranposeMat.mtx[6], tranposeMat.mtx[7],
                                        tranposeMat.mtx[13], tranposeMat.mtx[14], tranposeMat.mtx[15] );

      inverseMat.mtx[9]  = -invDet * MathCore.GetDet33( tranposeMat.mtx[0], tranposeMat.mtx[2], tranposeMat.mtx[3],
                                        tranposeMat.mtx[4], tranposeMat.mtx[6], tranposeMat.mtx[7],
                                        tranposeMat.mtx[12], tranposeMat.mtx[14], tranposeMat.mtx[15] );

      inverseMat.mtx[10] =  invDet * MathCore.GetDet33( tranposeMat.mtx[0], tranposeMat.mtx[1], tranposeMat.mtx[3],
                                        tranposeMat.mtx[4], tranposeMat.mtx[5], tranposeMat.mtx[7],
                                        tranposeMat.mtx[12], tranposeMat.mtx[13], tranposeMat.mtx[15] );

      inverseMat.mtx[11] = -invDet * MathCore.GetDet33( tranposeMat.mtx[0], tranposeMat.mtx[1], tranposeMat.mtx[2],
                                        tranposeMat.mtx[4], tranposeMat.mtx[5], tranposeMat.mtx[6],
                                        tranposeMat.mtx[12], tranposeMat.mtx[13], tranposeMat.mtx[14] );

      inverseMat.mtx[12] = -invDet * MathCore.GetDet33( tranposeMat.mtx[1], tranposeMat.mtx[2], tranposeMat.mtx[3],
                                        tranposeMat.mtx[5], tranposeMat.mtx[6], tranposeMat.mtx[7],
                                        tranposeMat.mtx[9], tranposeMat.mtx[10], tranposeMat.mtx[11] );

      inverseMat.mtx[13] =  invDet * MathCore.GetDet33( tranposeMat.mtx[0], tranposeMat.mtx[2], tranposeMat.mtx[3],
                                        tranposeMat.mtx[4], tranposeMat.mtx[6], tranposeMat.mtx[7],
                                        tranposeMat.mtx[8], tranposeMat.mtx[10], tranposeMat.mtx[11] );

      inverseMat.mtx[14] = -invDet * MathCore.GetDet33( tranposeMat.mtx[0], tranposeMat.mtx[1], tranposeMat.mtx[3],
                                        tranposeMat.mtx[4], tranposeMat.mtx[5], tranposeMat.mtx[7],
                                        tranposeMat.mtx[8], tranposeMat.mtx[9], tranposeMat.mtx[11] );

      inverseMat.mtx[15] =  invDet * MathCore.GetDet33( tranposeMat.mtx[0], tranposeMat.mtx[1], tranposeMat.mtx[2],
                                        tranposeMat.mtx[4], tranposeMat.mtx[5], tranposeMat.mtx[6],
                                        tranposeMat.mtx[8], tranposeMat.mtx[9], tranposeMat.mtx[10] );
    }

    // return result
    return inverseMat;
  }
}
