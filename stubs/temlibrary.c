/*
 * Stands in for the native temlibrary library, which is not in this repository. It holds only the
 * natives that TemLibrary calls: initNtpt3 keeps the root directory and the host's ip and port,
 * performCall sends the reason to that host over plain TCP as one text line and returns the
 * status in the line that comes back, and getRKIFileName names the reader's *.rki file. The other
 * natives of TemWrapper are not implemented here.
 */
#include <jni.h>
#include <dirent.h>
#include <netdb.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <unistd.h>

#define ERROR_TEM_NOT_INITIALIZED (-122)

static char *rootDir;
static char *hostIp;
static int hostPort;

/* Copies a Java string into memory of its own; NULL for a null string. */
static char *copyString(JNIEnv *env, jstring value) {
    if (value == NULL) return NULL;
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    char *copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, value, chars);
    return copy;
}

/* True once initNtpt3 has succeeded for this root directory. */
static int initialized(JNIEnv *env, jstring rootDirectory) {
    char *root = copyString(env, rootDirectory);
    int same = root != NULL && rootDir != NULL && strcmp(root, rootDir) == 0;
    free(root);
    return same;
}

JNIEXPORT jint JNICALL Java_com_alnolix_temlibrary_TemWrapper_initNtpt3(
        JNIEnv *env, jobject self, jstring rootDirectory, jobject ntpt3Config) {
    if (rootDirectory == NULL || ntpt3Config == NULL) return -1;
    jclass configClass = (*env)->GetObjectClass(env, ntpt3Config);
    jstring ip = (*env)->CallObjectMethod(env, ntpt3Config,
            (*env)->GetMethodID(env, configClass, "getIp", "()Ljava/lang/String;"));
    jint port = (*env)->CallIntMethod(env, ntpt3Config,
            (*env)->GetMethodID(env, configClass, "getPort", "()I"));
    free(rootDir);
    free(hostIp);
    rootDir = copyString(env, rootDirectory);
    hostIp = copyString(env, ip);
    hostPort = port;
    return 0;
}

/* Connects to the configured host, trying each address that its name gives; -1 when none answers. */
static int connectToHost(void) {
    struct addrinfo hints = {0}, *addresses, *address;
    char port[16];
    hints.ai_socktype = SOCK_STREAM;
    snprintf(port, sizeof port, "%d", hostPort);
    if (hostIp == NULL || getaddrinfo(hostIp, port, &hints, &addresses) != 0) return -1;
    int sock = -1;
    for (address = addresses; address != NULL && sock < 0; address = address->ai_next) {
        sock = socket(address->ai_family, address->ai_socktype, address->ai_protocol);
        if (sock >= 0 && connect(sock, address->ai_addr, address->ai_addrlen) != 0) {
            close(sock);
            sock = -1;
        }
    }
    freeaddrinfo(addresses);
    return sock;
}

JNIEXPORT jint JNICALL Java_com_alnolix_temlibrary_TemWrapper_performCall(
        JNIEnv *env, jobject self, jstring rootDirectory, jint reasonForCalling) {
    if (!initialized(env, rootDirectory)) return ERROR_TEM_NOT_INITIALIZED;
    int sock = connectToHost();
    if (sock < 0) return -1;
    char line[64];
    int length = snprintf(line, sizeof line, "%d\n", (int) reasonForCalling);
    int status = -1;
    if (send(sock, line, length, 0) == length) {
        /* Reads up to the end of the first line, or until the host closes the connection. */
        size_t used = 0;
        ssize_t received;
        while (used < sizeof line - 1
                && (received = recv(sock, line + used, sizeof line - 1 - used, 0)) > 0) {
            used += received;
            if (memchr(line, '\n', used) != NULL) break;
        }
        line[used] = '\0';
        char *end;
        long value = strtol(line, &end, 10);
        if (end != line) status = (int) value;
    }
    close(sock);
    return status;
}

JNIEXPORT jstring JNICALL Java_com_alnolix_temlibrary_TemWrapper_getRKIFileName(
        JNIEnv *env, jobject self, jstring rootDirectory, jstring readerSerialNumber) {
    if (!initialized(env, rootDirectory) || readerSerialNumber == NULL) return NULL;
    char *serial = copyString(env, readerSerialNumber);
    char path[4096];
    snprintf(path, sizeof path, "%s/update/tms/import/reader/%s", rootDir, serial);
    free(serial);
    DIR *dir = opendir(path);
    if (dir == NULL) return NULL;
    jstring name = NULL;
    struct dirent *entry;
    while (name == NULL && (entry = readdir(dir)) != NULL) {
        size_t nameLength = strlen(entry->d_name);
        if (nameLength > 4 && strcmp(entry->d_name + nameLength - 4, ".rki") == 0) {
            name = (*env)->NewStringUTF(env, entry->d_name);
        }
    }
    closedir(dir);
    return name;
}
