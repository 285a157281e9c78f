package net.pelrolia.swig;

import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLES31;
import android.opengl.GLES32;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for testfwJNI, the JNI class of the native test framework library, which can't be had:
 * plain Java with only the members GLESInfo, GLFormat and StringVector call. Objects are kept under
 * the handles given out here until their delete_ call. A GLESInfo reads the GL context current on
 * the calling thread through android.opengl when it is made; a GLFormat keeps its fields.
 */
public class testfwJNI {
	private static final HashMap<Long, Object> objects = new HashMap<Long, Object>();
	private static long lastHandle;

	private static synchronized long keep(Object object) {
		objects.put(++lastHandle, object);
		return lastHandle;
	}

	private static synchronized Object get(long handle) {
		return objects.get(handle);
	}

	private static synchronized void free(long handle) {
		objects.remove(handle);
	}

	/**
	 * What the current GL context answers, read once. Its lists are kept under handles of their
	 * own, freed with it.
	 */
	private static class Info {
		// GL_MAX_* constants of the API classes that are no single-valued glGet query.
		private static final Set<String> NOT_LIMITS = Set.of("GL_MAX_VIEWPORT_DIMS",
				"GL_MAX_COMPUTE_WORK_GROUP_COUNT", "GL_MAX_COMPUTE_WORK_GROUP_SIZE",
				"GL_MAX_NAME_LENGTH", "GL_MAX_NUM_ACTIVE_VARIABLES");

		final String vendor = GLES20.glGetString(GLES20.GL_VENDOR);
		final String version = GLES20.glGetString(GLES20.GL_VERSION);
		final String renderer = GLES20.glGetString(GLES20.GL_RENDERER);
		final String shadingLanguageVersion = GLES20.glGetString(GLES20.GL_SHADING_LANGUAGE_VERSION);
		final String colorReadType = String.format("0x%04X", integer(GLES20.GL_IMPLEMENTATION_COLOR_READ_TYPE));
		final String colorReadFormat = String.format("0x%04X", integer(GLES20.GL_IMPLEMENTATION_COLOR_READ_FORMAT));
		final long extensions, compressedTextureFormats, programBinaryFormats, shaderBinaryFormats;
		final int majorVersion, minorVersion;
		final boolean[] shaderCompiler = new boolean[1];
		final int[] lineWidthRange = new int[2], pointSizeRange = new int[2], viewportDims = new int[2];
		final int[] workGroupCount = new int[3], workGroupSize = new int[3];
		final ArrayList<String> maxNames = new ArrayList<String>();
		final ArrayList<Long> maxValues = new ArrayList<Long>();

		Info() {
			String all = GLES20.glGetString(GLES20.GL_EXTENSIONS);
			ArrayList<String> names = new ArrayList<String>();
			if (all != null && !all.isBlank())
				names.addAll(Arrays.asList(all.trim().split(" +")));
			extensions = keep(names);
			compressedTextureFormats = formats(GLES20.GL_NUM_COMPRESSED_TEXTURE_FORMATS, GLES20.GL_COMPRESSED_TEXTURE_FORMATS);
			programBinaryFormats = formats(GLES30.GL_NUM_PROGRAM_BINARY_FORMATS, GLES30.GL_PROGRAM_BINARY_FORMATS);
			shaderBinaryFormats = formats(GLES20.GL_NUM_SHADER_BINARY_FORMATS, GLES20.GL_SHADER_BINARY_FORMATS);
			// "OpenGL ES 3.2 ...": the first number pair of the version string.
			Matcher m = Pattern.compile("(\\d+)\\.(\\d+)").matcher(version == null ? "" : version);
			boolean found = m.find();
			majorVersion = found ? Integer.parseInt(m.group(1)) : 0;
			minorVersion = found ? Integer.parseInt(m.group(2)) : 0;
			GLES20.glGetBooleanv(GLES20.GL_SHADER_COMPILER, shaderCompiler, 0);
			GLES20.glGetIntegerv(GLES20.GL_ALIASED_LINE_WIDTH_RANGE, lineWidthRange, 0);
			GLES20.glGetIntegerv(GLES20.GL_ALIASED_POINT_SIZE_RANGE, pointSizeRange, 0);
			GLES20.glGetIntegerv(GLES20.GL_MAX_VIEWPORT_DIMS, viewportDims, 0);
			boolean es31 = majorVersion > 3 || majorVersion == 3 && minorVersion >= 1;
			for (int i = 0; es31 && i < 3; i++) {
				GLES30.glGetIntegeri_v(GLES31.GL_MAX_COMPUTE_WORK_GROUP_COUNT, i, workGroupCount, i);
				GLES30.glGetIntegeri_v(GLES31.GL_MAX_COMPUTE_WORK_GROUP_SIZE, i, workGroupSize, i);
			}
			// The table: the GL_MAX_* constants of the API class of this context's version, by name.
			Class<?> api = majorVersion < 3 ? GLES20.class : minorVersion == 0 ? GLES30.class
					: minorVersion == 1 ? GLES31.class : GLES32.class;
			TreeMap<String, Integer> limits = new TreeMap<String, Integer>();
			try {
				for (Field field : api.getFields())
					if (field.getName().startsWith("GL_MAX_") && !NOT_LIMITS.contains(field.getName()))
						limits.put(field.getName(), field.getInt(null));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
			for (String name : limits.keySet()) {
				long[] value = new long[1];
				// glGetInteger64v is ES 3.0; an ES 2.0 context answers through glGetIntegerv.
				if (majorVersion >= 3)
					GLES30.glGetInteger64v(limits.get(name), value, 0);
				else
					value[0] = integer(limits.get(name));
				maxNames.add(name);
				maxValues.add(value[0]);
			}
		}

		private static int integer(int pname) {
			int[] value = new int[1];
			GLES20.glGetIntegerv(pname, value, 0);
			return value[0];
		}

		/** The count's formats as hex enum strings, a list kept under a handle. */
		private static long formats(int countName, int listName) {
			int count = integer(countName);
			int[] list = new int[Math.max(count, 1)];
			GLES20.glGetIntegerv(listName, list, 0);
			ArrayList<String> formats = new ArrayList<String>();
			for (int i = 0; i < count; i++)
				formats.add(String.format("0x%04X", list[i]));
			return keep(formats);
		}
	}

	/** A GLFormat's fields. */
	private static class Format {
		int red, green, blue, alpha, depth, stencil, fsaa;
		boolean isExact;
	}

	private static Info info(long handle) {
		return (Info) get(handle);
	}

	private static Format format(long handle) {
		return (Format) get(handle);
	}

	@SuppressWarnings("unchecked")
	private static ArrayList<String> strings(long handle) {
		return (ArrayList<String>) get(handle);
	}

	public static long new_GLESInfo() { return keep(new Info()); }
	public static void delete_GLESInfo(long jarg1) {
		Info info = info(jarg1);
		free(info.extensions);
		free(info.compressedTextureFormats);
		free(info.programBinaryFormats);
		free(info.shaderBinaryFormats);
		free(jarg1);
	}
	public static String GLESInfo_vendor_get(long jarg1, GLESInfo jarg1_) { return info(jarg1).vendor; }
	public static String GLESInfo_version_get(long jarg1, GLESInfo jarg1_) { return info(jarg1).version; }
	public static String GLESInfo_renderer_get(long jarg1, GLESInfo jarg1_) { return info(jarg1).renderer; }
	public static String GLESInfo_shadingLanguageVersion_get(long jarg1, GLESInfo jarg1_) { return info(jarg1).shadingLanguageVersion; }
	public static long GLESInfo_extensions_get(long jarg1, GLESInfo jarg1_) { return info(jarg1).extensions; }
	public static int GLESInfo_majorVersion_get(long jarg1, GLESInfo jarg1_) { return info(jarg1).majorVersion; }
	public static int GLESInfo_minorVersion_get(long jarg1, GLESInfo jarg1_) { return info(jarg1).minorVersion; }
	public static String GLESInfo_implementationColorReadType_get(long jarg1, GLESInfo jarg1_) { return info(jarg1).colorReadType; }
	public static String GLESInfo_implementationColorReadFormat_get(long jarg1, GLESInfo jarg1_) { return info(jarg1).colorReadFormat; }
	public static long GLESInfo_compressedTextureFormats_get(long jarg1, GLESInfo jarg1_) { return info(jarg1).compressedTextureFormats; }
	public static long GLESInfo_programBinaryFormats_get(long jarg1, GLESInfo jarg1_) { return info(jarg1).programBinaryFormats; }
	public static long GLESInfo_shaderBinaryFormats_get(long jarg1, GLESInfo jarg1_) { return info(jarg1).shaderBinaryFormats; }
	public static boolean GLESInfo_shaderCompiler_get(long jarg1, GLESInfo jarg1_) { return info(jarg1).shaderCompiler[0]; }
	public static int GLESInfo_getAliasedLineWidthRange(long jarg1, GLESInfo jarg1_, int jarg2) { return info(jarg1).lineWidthRange[jarg2]; }
	public static int GLESInfo_getAliasedPointSizeRange(long jarg1, GLESInfo jarg1_, int jarg2) { return info(jarg1).pointSizeRange[jarg2]; }
	public static int GLESInfo_getMaxComputeWorkGroupCount(long jarg1, GLESInfo jarg1_, int jarg2) { return info(jarg1).workGroupCount[jarg2]; }
	public static int GLESInfo_getMaxComputeWorkGroupSize(long jarg1, GLESInfo jarg1_, int jarg2) { return info(jarg1).workGroupSize[jarg2]; }
	public static int GLESInfo_getViewportDims(long jarg1, GLESInfo jarg1_, int jarg2) { return info(jarg1).viewportDims[jarg2]; }
	public static int GLESInfo_getNumberOfMaxProperties(long jarg1, GLESInfo jarg1_) { return info(jarg1).maxNames.size(); }
	public static String GLESInfo_getMaxPropertyName(long jarg1, GLESInfo jarg1_, int jarg2) { return info(jarg1).maxNames.get(jarg2); }
	public static long GLESInfo_getMaxPropertyValue(long jarg1, GLESInfo jarg1_, int jarg2) { return info(jarg1).maxValues.get(jarg2); }

	public static long StringVector_size(long jarg1, StringVector jarg1_) { return strings(jarg1).size(); }
	public static String StringVector_get(long jarg1, StringVector jarg1_, int jarg2) { return strings(jarg1).get(jarg2); }

	public static long new_GLFormat__SWIG_0() { return keep(new Format()); }
	public static long new_GLFormat__SWIG_1(int red, int green, int blue, int alpha, int depth, int stencil, int fsaa, boolean isExact) {
		Format format = new Format();
		format.red = red;
		format.green = green;
		format.blue = blue;
		format.alpha = alpha;
		format.depth = depth;
		format.stencil = stencil;
		format.fsaa = fsaa;
		format.isExact = isExact;
		return keep(format);
	}
	public static void delete_GLFormat(long jarg1) { free(jarg1); }
	public static void GLFormat_red_set(long jarg1, GLFormat jarg1_, int jarg2) { format(jarg1).red = jarg2; }
	public static int GLFormat_red_get(long jarg1, GLFormat jarg1_) { return format(jarg1).red; }
	public static void GLFormat_green_set(long jarg1, GLFormat jarg1_, int jarg2) { format(jarg1).green = jarg2; }
	public static int GLFormat_green_get(long jarg1, GLFormat jarg1_) { return format(jarg1).green; }
	public static void GLFormat_blue_set(long jarg1, GLFormat jarg1_, int jarg2) { format(jarg1).blue = jarg2; }
	public static int GLFormat_blue_get(long jarg1, GLFormat jarg1_) { return format(jarg1).blue; }
	public static void GLFormat_alpha_set(long jarg1, GLFormat jarg1_, int jarg2) { format(jarg1).alpha = jarg2; }
	public static int GLFormat_alpha_get(long jarg1, GLFormat jarg1_) { return format(jarg1).alpha; }
	public static void GLFormat_depth_set(long jarg1, GLFormat jarg1_, int jarg2) { format(jarg1).depth = jarg2; }
	public static int GLFormat_depth_get(long jarg1, GLFormat jarg1_) { return format(jarg1).depth; }
	public static void GLFormat_stencil_set(long jarg1, GLFormat jarg1_, int jarg2) { format(jarg1).stencil = jarg2; }
	public static int GLFormat_stencil_get(long jarg1, GLFormat jarg1_) { return format(jarg1).stencil; }
	public static void GLFormat_fsaa_set(long jarg1, GLFormat jarg1_, int jarg2) { format(jarg1).fsaa = jarg2; }
	public static int GLFormat_fsaa_get(long jarg1, GLFormat jarg1_) { return format(jarg1).fsaa; }
	public static void GLFormat_isExact_set(long jarg1, GLFormat jarg1_, boolean jarg2) { format(jarg1).isExact = jarg2; }
	public static boolean GLFormat_isExact_get(long jarg1, GLFormat jarg1_) { return format(jarg1).isExact; }
}
