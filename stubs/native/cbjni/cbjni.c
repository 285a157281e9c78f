/*
 * Stand-in for the native library cbjni, MediaReader's Ogg video decoder (not available).
 * Decodes Ogg Theora files with Debian's libtheora (theoradec) and libogg.
 * The data folder is set by SetKCLDataPath; decoderinit opens a file under it and decodes its
 * first frame; decodeframe(time) goes on to frame time * frame rate, starting again from the
 * beginning when time goes back and wrapping past the stream's end.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <ogg/ogg.h>
#include <theora/theoradec.h>

static char dataPath[4096];
static char fileName[8192];
static FILE *file;
static ogg_sync_state oy;
static ogg_stream_state os;
static int hasStream;
static th_info info;
static th_dec_ctx *dec;
static th_ycbcr_buffer ycbcr;
/* number of the frame in ycbcr */
static long frame;

static void closeFile(void)
{
	if (!file)
		return;
	if (dec)
		th_decode_free(dec);
	dec = NULL;
	if (hasStream)
		ogg_stream_clear(&os);
	hasStream = 0;
	th_info_clear(&info);
	ogg_sync_clear(&oy);
	fclose(file);
	file = NULL;
}

/* Puts the file's next page in og; 0 at the file's end. */
static int nextPage(ogg_page *og)
{
	while (ogg_sync_pageout(&oy, og) != 1) {
		char *buf = ogg_sync_buffer(&oy, 4096);
		size_t n = fread(buf, 1, 4096, file);
		if (n == 0)
			return 0;
		ogg_sync_wrote(&oy, n);
	}
	return 1;
}

/* Decodes the Theora stream's next packet into ycbcr; 0 at the stream's end. */
static int nextFrame(void)
{
	ogg_packet op;
	ogg_page og;
	while (ogg_stream_packetout(&os, &op) != 1) {
		if (!nextPage(&og))
			return 0;
		/* pages of other streams are refused by their serial number */
		ogg_stream_pagein(&os, &og);
	}
	/* a 0-byte packet repeats the frame before it */
	th_decode_packetin(dec, &op, NULL);
	th_decode_ycbcr_out(dec, ycbcr);
	frame++;
	return 1;
}

/* (Re)opens fileName and decodes its first frame; returns why it can't, or NULL. */
static const char *openFile(void)
{
	th_comment tc;
	th_setup_info *setup = NULL;
	ogg_page og;
	ogg_packet op;
	int r = 1;

	closeFile();
	file = fopen(fileName, "rb");
	if (!file)
		return "cannot open";
	ogg_sync_init(&oy);
	th_info_init(&info);
	th_comment_init(&tc);
	/* Headers until th_decode_headerin hands back the first video packet (0) or fails. */
	while (r > 0 && nextPage(&og)) {
		if (!hasStream && ogg_page_bos(&og)) {
			ogg_stream_init(&os, ogg_page_serialno(&og));
			ogg_stream_pagein(&os, &og);
			if (ogg_stream_packetout(&os, &op) == 1 && th_decode_headerin(&info, &tc, &setup, &op) > 0)
				hasStream = 1;
			else
				ogg_stream_clear(&os);
			continue;
		}
		if (!hasStream)
			continue;
		ogg_stream_pagein(&os, &og);
		while (r > 0 && ogg_stream_packetout(&os, &op) == 1)
			r = th_decode_headerin(&info, &tc, &setup, &op);
	}
	if (r == 0) {
		dec = th_decode_alloc(&info, setup);
		th_decode_packetin(dec, &op, NULL);
		th_decode_ycbcr_out(dec, ycbcr);
		frame = 0;
	}
	th_setup_free(setup);
	th_comment_clear(&tc);
	if (!dec) {
		closeFile();
		return "no Theora video in";
	}
	return NULL;
}

JNIEXPORT void JNICALL Java_net_pelrolia_welnetro_MediaReader_SetKCLDataPath(JNIEnv *env, jclass cls, jstring kclpath)
{
	const char *s = (*env)->GetStringUTFChars(env, kclpath, NULL);
	snprintf(dataPath, sizeof dataPath, "%s", s);
	(*env)->ReleaseStringUTFChars(env, kclpath, s);
}

/* Returns {width, height, yStride, uStride, vStride} of the picture. */
JNIEXPORT jintArray JNICALL Java_net_pelrolia_welnetro_MediaReader_decoderinit(JNIEnv *env, jclass cls, jstring path)
{
	const char *s = (*env)->GetStringUTFChars(env, path, NULL);
	const char *error;
	size_t n = strlen(dataPath);
	snprintf(fileName, sizeof fileName, "%s%s%s", dataPath,
			n && dataPath[n - 1] != '/' && s[0] != '/' ? "/" : "", s);
	(*env)->ReleaseStringUTFChars(env, path, s);
	error = openFile();
	if (error) {
		char message[8300];
		snprintf(message, sizeof message, "%s %s", error, fileName);
		(*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/RuntimeException"), message);
		return NULL;
	}
	jint dims[5] = { info.pic_width, info.pic_height, ycbcr[0].stride, ycbcr[1].stride, ycbcr[2].stride };
	jintArray result = (*env)->NewIntArray(env, 5);
	(*env)->SetIntArrayRegion(env, result, 0, 5, dims);
	return result;
}

JNIEXPORT void JNICALL Java_net_pelrolia_welnetro_MediaReader_decoderdestruct(JNIEnv *env, jclass cls)
{
	closeFile();
}

/* Returns a ByteBuffer[] of the Y, U and V planes (4:2:0) of the frame shown at time seconds. */
JNIEXPORT jobjectArray JNICALL Java_net_pelrolia_welnetro_MediaReader_decodeframe(JNIEnv *env, jclass cls, jfloat time)
{
	long n = (long)((double)time * info.fps_numerator / info.fps_denominator);
	jobjectArray planes;
	int i;

	if (n < frame)
		openFile();
	while (frame < n) {
		if (!nextFrame()) {
			n -= frame + 1;
			openFile();
		}
	}
	planes = (*env)->NewObjectArray(env, 3, (*env)->FindClass(env, "java/nio/ByteBuffer"), NULL);
	for (i = 0; i < 3; i++) {
		int shift = i ? 1 : 0;
		int top = info.pic_y >> shift;
		unsigned char *data = ycbcr[i].data + top * ycbcr[i].stride + (info.pic_x >> shift);
		jlong size = (jlong)ycbcr[i].stride * (ycbcr[i].height - top);
		(*env)->SetObjectArrayElement(env, planes, i, (*env)->NewDirectByteBuffer(env, data, size));
	}
	return planes;
}
