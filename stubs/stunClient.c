/* Stand-in for the native stunClient library: runs the NAT test with the stun command of
 * Debian's stun-client. The backup lists, of unknown format, stay unused. */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#define NATIVE(type, method) JNIEXPORT type JNICALL Java_com_dalsabex_stunclient_StunClient_##method

static char natIp[16];
static const char *types[] = {"Independent Mapping, Independent Filter",
    "Independent Mapping, Address Dependent Filter", "Independent Mapping, Port Dependent Filter",
    "Dependent Mapping", "Open", "Firewall", "Blocked or could not reach STUN server"};

NATIVE(jboolean, init)(JNIEnv *env, jobject self) { return JNI_TRUE; }

NATIVE(jboolean, finit)(JNIEnv *env, jobject self) { return JNI_TRUE; }

NATIVE(jint, getNATType)(JNIEnv *env, jobject self, jstring backupList1, jstring backupList2,
        jshort bindPort, jstring stunServerIp, jshort stunServerPort) {
    const char *ip = (*env)->GetStringUTFChars(env, stunServerIp, NULL);
    char line[256];
    int type = 8, i;
    snprintf(line, sizeof line, "stun %s:%d -v -p %d 2>&1", ip, stunServerPort & 0xffff, bindPort & 0xffff);
    (*env)->ReleaseStringUTFChars(env, stunServerIp, ip);
    natIp[0] = 0;
    FILE *out = popen(line, "r");
    while (fgets(line, sizeof line, out)) {
        if (!natIp[0]) sscanf(line, "MappedAddress = %15[0-9.]", natIp);
        for (i = 0; i < 7 && !strncmp(line, "Primary: ", 9); i++)
            if (!strncmp(line + 9, types[i], strlen(types[i]))) type = i + 1;
    }
    pclose(out);
    return type;
}

NATIVE(jstring, getNATIP)(JNIEnv *env, jobject self) { return (*env)->NewStringUTF(env, natIp); }
