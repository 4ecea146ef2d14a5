/*
 * Stand-in for Oracle Clusterware's native HA services library (libsrvmhas).
 * It is not Oracle's code: it implements, for one machine, the natives that
 * the oracle.ops.mgmt.has classes call, so that the library can be built,
 * tried and tested without Clusterware.
 *
 * The stand-in cluster's state is kept in files under $ORA_CRS_HOME/srvmhas,
 * so that every process sees the same cluster:
 *   nodes        the cluster nodes, one per line: "node [host]"
 *                (missing: this host is the only node)
 *   clustername  the cluster name (missing: "crs")
 *   locks/NAME   cluster-wide locks, taken with flock(2)
 *   groups/NAME  CSS group members, one per line: "node port pid";
 *                a member is alive while its process lives
 *   vips/NAME    VIPs: "address mask node interface,..."
 *   nodedown     count of node-down events posted
 *
 * Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux
 *            srvmhas.c -o libsrvmhas.so -lpthread
 */
#include <jni.h>
#include <errno.h>
#include <fcntl.h>
#include <grp.h>
#include <net/if.h>
#include <pthread.h>
#include <pwd.h>
#include <signal.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/file.h>
#include <sys/stat.h>
#include <sys/types.h>
#include <time.h>
#include <unistd.h>

#define HAS_PKG "oracle/ops/mgmt/has/"
#define MAX_SERVICES 64          /* services a cluster database may have */
#define MAX_MEMBERS 256
#define NAME_LEN 256

/* ---------- results and exceptions ---------- */

static void call_bool(JNIEnv *env, jobject obj, const char *name, jboolean v)
{
  jmethodID m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, obj), name, "(Z)V");
  (*env)->CallVoidMethod(env, obj, m, v);
}

/* The call was made and succeeded. */
static void set_ok(JNIEnv *env, jobject result)
{
  call_bool(env, result, "setStatus", JNI_TRUE);
  call_bool(env, result, "setBooleanResult", JNI_TRUE);
}

/* The call was made and an operating system call failed. */
static void set_os_error(JNIEnv *env, jobject result, int err, const char *what)
{
  jclass cls = (*env)->GetObjectClass(env, result);
  char msg[512];

  snprintf(msg, sizeof msg, "%s: %s", what, strerror(err));
  call_bool(env, result, "setStatus", JNI_TRUE);
  call_bool(env, result, "setBooleanResult", JNI_FALSE);
  (*env)->CallVoidMethod(env, result,
      (*env)->GetMethodID(env, cls, "setOSErrCode", "(I)V"), err);
  (*env)->CallVoidMethod(env, result,
      (*env)->GetMethodID(env, cls, "setOSString", "(Ljava/lang/String;)V"),
      (*env)->NewStringUTF(env, msg));
}

static void throw_has(JNIEnv *env, const char *cls, const char *msg)
{
  char name[128];

  snprintf(name, sizeof name, "%s%s", strchr(cls, '/') ? "" : HAS_PKG, cls);
  (*env)->ThrowNew(env, (*env)->FindClass(env, name), msg);
}

/* ---------- state files ---------- */

/* Path of a state file under $ORA_CRS_HOME/srvmhas; 0 if the home is unset. */
static int state_path(char *buf, size_t len, const char *dir, const char *name)
{
  const char *home = getenv("ORA_CRS_HOME");
  char safe[NAME_LEN];
  size_t i;

  if (home == NULL || *home == '\0')
    return 0;
  for (i = 0; name[i] != '\0' && i < sizeof safe - 1; i++)
    safe[i] = (name[i] == '/') ? '_' : name[i];
  safe[i] = '\0';
  if (dir != NULL)
    snprintf(buf, len, "%s/srvmhas/%s/%s", home, dir, safe);
  else
    snprintf(buf, len, "%s/srvmhas/%s", home, safe);
  return 1;
}

/* Open a state file and flock it; -1 and errno on failure. */
static int open_locked(const char *path, int flags, int lock)
{
  int fd = open(path, flags | O_CLOEXEC, 0666);

  if (fd < 0)
    return -1;
  while (flock(fd, lock) < 0)
  {
    if (errno != EINTR)
    {
      int err = errno;
      close(fd);
      errno = err;
      return -1;
    }
  }
  return fd;
}

/* Read a whole small file into buf; returns its length, -1 on error. */
static ssize_t read_all(int fd, char *buf, size_t len)
{
  ssize_t n, total = 0;

  lseek(fd, 0, SEEK_SET);
  while ((n = read(fd, buf + total, len - 1 - total)) > 0)
    total += n;
  buf[total] = '\0';
  return n < 0 ? -1 : total;
}

static int write_all(int fd, const char *buf)
{
  size_t len = strlen(buf), done = 0;

  if (ftruncate(fd, 0) < 0 || lseek(fd, 0, SEEK_SET) < 0)
    return -1;
  while (done < len)
  {
    ssize_t n = write(fd, buf + done, len - done);
    if (n < 0)
      return -1;
    done += n;
  }
  return 0;
}

/* First line of a state file, or the default when it is missing. */
static void read_setting(const char *name, const char *dflt, char *out, size_t len)
{
  char path[1024];
  FILE *f;

  snprintf(out, len, "%s", dflt);
  if (state_path(path, sizeof path, NULL, name) && (f = fopen(path, "r")) != NULL)
  {
    if (fgets(out, len, f) != NULL)
      out[strcspn(out, "\r\n")] = '\0';
    fclose(f);
  }
}

static void local_node(char *out, size_t len)
{
  if (gethostname(out, len) < 0)
    snprintf(out, len, "localhost");
  out[len - 1] = '\0';
  out[strcspn(out, ".")] = '\0';
}

/* The cluster nodes and their host names; returns the count. */
static int read_nodes(char nodes[][NAME_LEN], char hosts[][NAME_LEN], int max)
{
  char path[1024], line[2 * NAME_LEN];
  FILE *f;
  int n = 0;

  if (state_path(path, sizeof path, NULL, "nodes") && (f = fopen(path, "r")) != NULL)
  {
    while (n < max && fgets(line, sizeof line, f) != NULL)
    {
      hosts[n][0] = '\0';
      if (sscanf(line, "%255s %255s", nodes[n], hosts[n]) >= 1)
      {
        if (hosts[n][0] == '\0')
          strcpy(hosts[n], nodes[n]);
        n++;
      }
    }
    fclose(f);
  }
  if (n == 0)
  {
    local_node(nodes[0], NAME_LEN);
    strcpy(hosts[0], nodes[0]);
    n = 1;
  }
  return n;
}

static int find_node(const char *node, char *host)
{
  char nodes[MAX_MEMBERS][NAME_LEN], hosts[MAX_MEMBERS][NAME_LEN];
  int i, n = read_nodes(nodes, hosts, MAX_MEMBERS);

  for (i = 0; i < n; i++)
  {
    if (strcmp(nodes[i], node) == 0)
    {
      if (host != NULL)
        strcpy(host, hosts[i]);
      return 1;
    }
  }
  return 0;
}

static jobjectArray string_array(JNIEnv *env, char items[][NAME_LEN], int n)
{
  jobjectArray arr = (*env)->NewObjectArray(env, n,
      (*env)->FindClass(env, "java/lang/String"), NULL);
  int i;

  for (i = 0; i < n; i++)
    (*env)->SetObjectArrayElement(env, arr, i, (*env)->NewStringUTF(env, items[i]));
  return arr;
}

/* ---------- HASContextNative ---------- */

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_HASContextNative_allocHASContext
  (JNIEnv *env, jclass cls, jint moduleInit, jobject result)
{
  static const char *dirs[] = { "", "locks", "groups", "vips" };
  char path[1024];
  size_t i;

  /* Without a CRS home there is no cluster state to prepare. */
  for (i = 0; i < sizeof dirs / sizeof dirs[0]; i++)
  {
    if (!state_path(path, sizeof path, NULL, dirs[i]))
      break;
    if (mkdir(path, 0777) < 0 && errno != EEXIST)
    {
      set_os_error(env, result, errno, path);
      return;
    }
  }
  set_ok(env, result);
}

/* ---------- ClusterLockNative ---------- */

/* Locks held by the threads of this process. */
struct held_lock
{
  char name[NAME_LEN];
  pthread_t owner;
  int fd;
  struct held_lock *next;
};
static struct held_lock *s_held = NULL;
static pthread_mutex_t s_held_mutex = PTHREAD_MUTEX_INITIALIZER;

/* The context is freed: the locks of this process are released. */
JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_HASContextNative_freeHASContext
  (JNIEnv *env, jclass cls, jobject result)
{
  pthread_mutex_lock(&s_held_mutex);
  while (s_held != NULL)
  {
    struct held_lock *h = s_held;
    s_held = h->next;
    close(h->fd);
    free(h);
  }
  pthread_mutex_unlock(&s_held_mutex);
  set_ok(env, result);
}

static jboolean take_lock(JNIEnv *env, jobject result, jstring jname, int lock)
{
  const char *name = (*env)->GetStringUTFChars(env, jname, NULL);
  char path[1024];
  struct held_lock *h;
  int fd;
  jboolean got = JNI_FALSE;

  if (!state_path(path, sizeof path, "locks", name))
    throw_has(env, "ClusterLockException", "ORA_CRS_HOME is not set");
  else if ((fd = open_locked(path, O_RDONLY | O_CREAT, lock)) < 0)
  {
    if (errno == EWOULDBLOCK)
      set_ok(env, result);
    else
      set_os_error(env, result, errno, path);
  }
  else
  {
    h = calloc(1, sizeof *h);
    snprintf(h->name, sizeof h->name, "%s", name);
    h->owner = pthread_self();
    h->fd = fd;
    pthread_mutex_lock(&s_held_mutex);
    h->next = s_held;
    s_held = h;
    pthread_mutex_unlock(&s_held_mutex);
    set_ok(env, result);
    got = JNI_TRUE;
  }
  (*env)->ReleaseStringUTFChars(env, jname, name);
  return got;
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_ClusterLockNative_acquire
  (JNIEnv *env, jclass cls, jobject result, jstring name)
{
  take_lock(env, result, name, LOCK_EX);
}

JNIEXPORT jboolean JNICALL Java_oracle_ops_mgmt_has_ClusterLockNative_acquireNoWait
  (JNIEnv *env, jclass cls, jobject result, jstring name)
{
  return take_lock(env, result, name, LOCK_EX | LOCK_NB);
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_ClusterLockNative_acquireShared
  (JNIEnv *env, jclass cls, jobject result, jstring name)
{
  take_lock(env, result, name, LOCK_SH);
}

JNIEXPORT jboolean JNICALL Java_oracle_ops_mgmt_has_ClusterLockNative_acquireNoWaitShared
  (JNIEnv *env, jclass cls, jobject result, jstring name)
{
  return take_lock(env, result, name, LOCK_SH | LOCK_NB);
}

/* Release a lock that the calling thread holds. */
JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_ClusterLockNative_release
  (JNIEnv *env, jclass cls, jobject result, jstring jname)
{
  const char *name = (*env)->GetStringUTFChars(env, jname, NULL);
  struct held_lock **p, *h = NULL;
  char msg[NAME_LEN + 64];

  pthread_mutex_lock(&s_held_mutex);
  for (p = &s_held; *p != NULL; p = &(*p)->next)
  {
    if (strcmp((*p)->name, name) == 0 && pthread_equal((*p)->owner, pthread_self()))
    {
      h = *p;
      *p = h->next;
      break;
    }
  }
  pthread_mutex_unlock(&s_held_mutex);
  if (h == NULL)
  {
    snprintf(msg, sizeof msg, "Cluster lock %s is not held", name);
    throw_has(env, "ClusterLockNotHeldException", msg);
  }
  else
  {
    flock(h->fd, LOCK_UN);
    close(h->fd);
    free(h);
    set_ok(env, result);
  }
  (*env)->ReleaseStringUTFChars(env, jname, name);
}

/* ---------- CSS groups ---------- */

struct member
{
  char node[NAME_LEN];
  int port;
  long pid;
};

static int alive(long pid)
{
  return kill((pid_t) pid, 0) == 0 || errno == EPERM;
}

/* Open and lock a group file and read its members; -1 with errno set
   (ENOENT when nobody joined the group and create is 0). */
static int open_group(const char *group, int create, struct member *m, int *n)
{
  char path[1024], buf[MAX_MEMBERS * (NAME_LEN + 32)], *line, *save;
  int fd;

  *n = 0;
  if (!state_path(path, sizeof path, "groups", group))
  {
    errno = ENOENT;
    return -1;
  }
  fd = open_locked(path, create ? O_RDWR | O_CREAT : O_RDWR, LOCK_EX);
  if (fd < 0)
    return -1;
  if (read_all(fd, buf, sizeof buf) < 0)
  {
    close(fd);
    return -1;
  }
  for (line = strtok_r(buf, "\n", &save); line != NULL && *n < MAX_MEMBERS;
       line = strtok_r(NULL, "\n", &save))
  {
    if (sscanf(line, "%255s %d %ld", m[*n].node, &m[*n].port, &m[*n].pid) == 3)
      (*n)++;
  }
  return fd;
}

static int write_group(int fd, struct member *m, int n)
{
  char buf[MAX_MEMBERS * (NAME_LEN + 32)];
  size_t len = 0;
  int i;

  buf[0] = '\0';
  for (i = 0; i < n; i++)
    len += snprintf(buf + len, sizeof buf - len, "%s %d %ld\n", m[i].node, m[i].port, m[i].pid);
  return write_all(fd, buf);
}

/* The live members of a group; -1 on an error other than a missing group. */
static int live_members(JNIEnv *env, jobject result, jstring jgroup, struct member *m)
{
  const char *group = (*env)->GetStringUTFChars(env, jgroup, NULL);
  int i, n, live = 0, fd = open_group(group, 0, m, &n);

  if (fd < 0 && errno != ENOENT)
  {
    set_os_error(env, result, errno, group);
    live = -1;
  }
  else
  {
    if (fd >= 0)
      close(fd);
    for (i = 0; i < n; i++)
      if (alive(m[i].pid))
        m[live++] = m[i];
    set_ok(env, result);
  }
  (*env)->ReleaseStringUTFChars(env, jgroup, group);
  return live;
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_regInGroup
  (JNIEnv *env, jclass cls, jobject result, jstring jgroup, jint port, jboolean bskgxn)
{
  const char *group = (*env)->GetStringUTFChars(env, jgroup, NULL);
  struct member m[MAX_MEMBERS + 1];
  char node[NAME_LEN];
  int i, n, kept = 0, fd = open_group(group, 1, m, &n);

  if (fd < 0)
    set_os_error(env, result, errno, group);
  else
  {
    local_node(node, sizeof node);
    for (i = 0; i < n; i++)
      if (!(strcmp(m[i].node, node) == 0 && m[i].pid == (long) getpid()))
        m[kept++] = m[i];
    strcpy(m[kept].node, node);
    m[kept].port = port;
    m[kept].pid = (long) getpid();
    if (write_group(fd, m, kept + 1) < 0)
      set_os_error(env, result, errno, group);
    else
      set_ok(env, result);
    close(fd);
  }
  (*env)->ReleaseStringUTFChars(env, jgroup, group);
}

/* Drop the members whose processes are gone. */
JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_pollCSSGroup
  (JNIEnv *env, jclass cls, jobject result, jstring jgroup)
{
  const char *group = (*env)->GetStringUTFChars(env, jgroup, NULL);
  struct member m[MAX_MEMBERS];
  int i, n, live = 0, fd = open_group(group, 0, m, &n);

  if (fd < 0 && errno != ENOENT)
    set_os_error(env, result, errno, group);
  else if (fd < 0)
    set_ok(env, result);
  else
  {
    for (i = 0; i < n; i++)
      if (alive(m[i].pid))
        m[live++] = m[i];
    if (live < n && write_group(fd, m, live) < 0)
      set_os_error(env, result, errno, group);
    else
      set_ok(env, result);
    close(fd);
  }
  (*env)->ReleaseStringUTFChars(env, jgroup, group);
}

JNIEXPORT jboolean JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_checkClustDb
  (JNIEnv *env, jclass cls, jobject result, jstring group, jboolean bskgxn)
{
  struct member m[MAX_MEMBERS];

  return live_members(env, result, group, m) > 0;
}

JNIEXPORT jboolean JNICALL Java_oracle_ops_mgmt_has_GroupMembershipNative_checkGroup
  (JNIEnv *env, jclass cls, jobject result, jstring group)
{
  struct member m[MAX_MEMBERS];

  return live_members(env, result, group, m) > 0;
}

/* A member is named by the node that registered it. */
JNIEXPORT jboolean JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_checkInstance
  (JNIEnv *env, jclass cls, jobject result, jstring group, jstring jinstance, jboolean bskgxn)
{
  struct member m[MAX_MEMBERS];
  const char *instance = (*env)->GetStringUTFChars(env, jinstance, NULL);
  int i, n = live_members(env, result, group, m);
  jboolean found = JNI_FALSE;

  for (i = 0; i < n; i++)
    if (strcmp(m[i].node, instance) == 0)
      found = JNI_TRUE;
  (*env)->ReleaseStringUTFChars(env, jinstance, instance);
  return found;
}

JNIEXPORT jint JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_getGSDPortNum
  (JNIEnv *env, jclass cls, jobject result, jstring jgroup, jstring jnode, jboolean bskgxn)
{
  struct member m[MAX_MEMBERS];
  const char *node = (*env)->GetStringUTFChars(env, jnode, NULL);
  const char *group = (*env)->GetStringUTFChars(env, jgroup, NULL);
  char msg[2 * NAME_LEN + 64];
  int i, n = live_members(env, result, jgroup, m), port = -1;

  for (i = 0; i < n; i++)
    if (strcmp(m[i].node, node) == 0)
      port = m[i].port;
  if (n >= 0 && port < 0)
  {
    snprintf(msg, sizeof msg, "No live member of group %s on node %s", group, node);
    throw_has(env, "ClusterUtilException", msg);
  }
  (*env)->ReleaseStringUTFChars(env, jnode, node);
  (*env)->ReleaseStringUTFChars(env, jgroup, group);
  return port;
}

/* The nodes of the live members. */
JNIEXPORT jobjectArray JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_getLiveDaemons
  (JNIEnv *env, jclass cls, jobject result, jstring group, jboolean bskgxn)
{
  struct member m[MAX_MEMBERS];
  char nodes[MAX_MEMBERS][NAME_LEN];
  int i, j, count = 0, n = live_members(env, result, group, m);

  for (i = 0; i < n; i++)
  {
    for (j = 0; j < count && strcmp(nodes[j], m[i].node) != 0; j++)
      ;
    if (j == count)
      strcpy(nodes[count++], m[i].node);
  }
  return n < 0 ? NULL : string_array(env, nodes, count);
}

/* The live members as "node:port". */
JNIEXPORT jobjectArray JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_get9iDaemons
  (JNIEnv *env, jclass cls, jobject result, jstring group)
{
  struct member m[MAX_MEMBERS];
  char daemons[MAX_MEMBERS][NAME_LEN];
  int i, n = live_members(env, result, group, m);

  for (i = 0; i < n; i++)
    snprintf(daemons[i], NAME_LEN, "%.200s:%d", m[i].node, m[i].port);
  return n < 0 ? NULL : string_array(env, daemons, n);
}

/* ---------- nodes and cluster name ---------- */

JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_getLocalNodeName
  (JNIEnv *env, jclass cls, jobject result)
{
  char node[NAME_LEN];

  local_node(node, sizeof node);
  set_ok(env, result);
  return (*env)->NewStringUTF(env, node);
}

JNIEXPORT jobjectArray JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_getNodeNames
  (JNIEnv *env, jclass cls, jobject result)
{
  char nodes[MAX_MEMBERS][NAME_LEN], hosts[MAX_MEMBERS][NAME_LEN];
  int n = read_nodes(nodes, hosts, MAX_MEMBERS);

  set_ok(env, result);
  return string_array(env, nodes, n);
}

JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_getHostName
  (JNIEnv *env, jclass cls, jobject result, jstring jnode)
{
  const char *node = (*env)->GetStringUTFChars(env, jnode, NULL);
  char host[NAME_LEN], msg[NAME_LEN + 64];
  jstring ret = NULL;

  if (find_node(node, host))
  {
    set_ok(env, result);
    ret = (*env)->NewStringUTF(env, host);
  }
  else
  {
    snprintf(msg, sizeof msg, "Node %s is not a node of the cluster", node);
    throw_has(env, "ClusterUtilException", msg);
  }
  (*env)->ReleaseStringUTFChars(env, jnode, node);
  return ret;
}

JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_has_ClusterAliasNative_getClusterName
  (JNIEnv *env, jclass cls, jobject result)
{
  char name[NAME_LEN];

  read_setting("clustername", "crs", name, sizeof name);
  set_ok(env, result);
  return (*env)->NewStringUTF(env, name);
}

/* ---------- VIPNative ---------- */

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_VIPNative_createVIP
  (JNIEnv *env, jclass cls, jobject result, jstring jname, jstring jaddress,
   jstring jmask, jstring jnode, jobjectArray interfaces)
{
  const char *name = (*env)->GetStringUTFChars(env, jname, NULL);
  const char *address = (*env)->GetStringUTFChars(env, jaddress, NULL);
  const char *mask = (*env)->GetStringUTFChars(env, jmask, NULL);
  const char *node = (*env)->GetStringUTFChars(env, jnode, NULL);
  char path[1024], buf[4096], msg[NAME_LEN + 64];
  int fd, i, n = interfaces == NULL ? 0 : (*env)->GetArrayLength(env, interfaces);
  size_t len;

  if (!find_node(node, NULL))
    throw_has(env, "NodeNotFoundException", node);
  else if (!state_path(path, sizeof path, "vips", name))
    throw_has(env, "VIPException", "ORA_CRS_HOME is not set");
  else if ((fd = open(path, O_WRONLY | O_CREAT | O_EXCL | O_CLOEXEC, 0644)) < 0)
  {
    if (errno == EEXIST)
    {
      snprintf(msg, sizeof msg, "VIP %s already exists", name);
      throw_has(env, "AlreadyExistsException", msg);
    }
    else
      set_os_error(env, result, errno, path);
  }
  else
  {
    len = snprintf(buf, sizeof buf, "%s %s %s ", address, mask, node);
    for (i = 0; i < n && len < sizeof buf; i++)
    {
      jstring js = (*env)->GetObjectArrayElement(env, interfaces, i);
      const char *s = (*env)->GetStringUTFChars(env, js, NULL);
      len += snprintf(buf + len, sizeof buf - len, "%s%s", i ? "," : "", s);
      (*env)->ReleaseStringUTFChars(env, js, s);
    }
    if (len < sizeof buf)
      snprintf(buf + len, sizeof buf - len, "\n");
    if (write_all(fd, buf) < 0)
      set_os_error(env, result, errno, path);
    else
      set_ok(env, result);
    close(fd);
  }
  (*env)->ReleaseStringUTFChars(env, jname, name);
  (*env)->ReleaseStringUTFChars(env, jaddress, address);
  (*env)->ReleaseStringUTFChars(env, jmask, mask);
  (*env)->ReleaseStringUTFChars(env, jnode, node);
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_VIPNative_deleteVIP
  (JNIEnv *env, jclass cls, jobject result, jstring jname)
{
  const char *name = (*env)->GetStringUTFChars(env, jname, NULL);
  char path[1024], msg[NAME_LEN + 64];

  if (!state_path(path, sizeof path, "vips", name))
    throw_has(env, "VIPException", "ORA_CRS_HOME is not set");
  else if (unlink(path) == 0)
    set_ok(env, result);
  else if (errno == ENOENT)
  {
    snprintf(msg, sizeof msg, "VIP %s does not exist", name);
    throw_has(env, "VIPNotFoundException", msg);
  }
  else
    set_os_error(env, result, errno, path);
  (*env)->ReleaseStringUTFChars(env, jname, name);
}

/* The network interfaces of this machine. */
JNIEXPORT jobjectArray JNICALL Java_oracle_ops_mgmt_has_VIPNative_listNetInterfaces
  (JNIEnv *env, jclass cls, jobject result)
{
  struct if_nameindex *ifs = if_nameindex(), *p;
  char names[MAX_MEMBERS][NAME_LEN];
  int n = 0;

  if (ifs == NULL)
  {
    set_os_error(env, result, errno, "if_nameindex");
    return NULL;
  }
  for (p = ifs; p->if_index != 0 && n < MAX_MEMBERS; p++)
    snprintf(names[n++], NAME_LEN, "%s", p->if_name);
  if_freenameindex(ifs);
  if (n == 0)
  {
    throw_has(env, "NetInterfaceNotFoundException", "No network interface found");
    return NULL;
  }
  set_ok(env, result);
  return string_array(env, names, n);
}

/* ---------- CLSREventNative ---------- */

/* Read (and with bump, increase) the count of node-down events. */
static long node_down_events(JNIEnv *env, jobject result, int bump)
{
  char path[1024], buf[64];
  long count = -1;
  int fd;

  if (!state_path(path, sizeof path, NULL, "nodedown"))
    throw_has(env, "CLSREventException", "ORA_CRS_HOME is not set");
  else if ((fd = open_locked(path, O_RDWR | O_CREAT, bump ? LOCK_EX : LOCK_SH)) < 0)
    set_os_error(env, result, errno, path);
  else
  {
    count = read_all(fd, buf, sizeof buf) > 0 ? atol(buf) : 0;
    if (bump)
    {
      snprintf(buf, sizeof buf, "%ld\n", ++count);
      if (write_all(fd, buf) < 0)
      {
        set_os_error(env, result, errno, path);
        count = -1;
      }
    }
    close(fd);
  }
  return count;
}

/* Block until another thread or process posts a node-down event. */
JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_CLSREventNative_waitForNodeDownEvent
  (JNIEnv *env, jclass cls, jobject result)
{
  struct timespec tick = { 0, 50 * 1000 * 1000 };
  long seen = node_down_events(env, result, 0), now = seen;

  while (seen >= 0 && now == seen)
  {
    nanosleep(&tick, NULL);
    now = node_down_events(env, result, 0);
  }
  if (now >= 0)
    set_ok(env, result);
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_CLSREventNative_postNodeDownEvent
  (JNIEnv *env, jclass cls, jobject result)
{
  if (node_down_events(env, result, 1) >= 0)
    set_ok(env, result);
}

/* ---------- UtilNative ---------- */

static void throw_user_not_found(JNIEnv *env, uid_t uid)
{
  char user[32];

  snprintf(user, sizeof user, "%ld", (long) uid);
  throw_has(env, "UserNotFoundException", user);
}

/* The owner of an oracle home; 0 and an exception thrown on failure. */
static struct passwd *home_owner(JNIEnv *env, jstring jhome, const char *cls)
{
  const char *home = (*env)->GetStringUTFChars(env, jhome, NULL);
  struct passwd *pw = NULL;
  struct stat st;
  char msg[1200];

  if (stat(home, &st) < 0)
  {
    snprintf(msg, sizeof msg, "%s: %s", home, strerror(errno));
    throw_has(env, cls, msg);
  }
  else if ((pw = getpwuid(st.st_uid)) == NULL)
    throw_user_not_found(env, st.st_uid);
  (*env)->ReleaseStringUTFChars(env, jhome, home);
  return pw;
}

JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_has_UtilNative_getOracleUser
  (JNIEnv *env, jclass cls, jobject result, jstring home, jstring sid)
{
  struct passwd *pw = home_owner(env, home, "UtilException");

  if (pw == NULL)
    return NULL;
  set_ok(env, result);
  return (*env)->NewStringUTF(env, pw->pw_name);
}

JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_has_UtilNative_getCurrentUser
  (JNIEnv *env, jclass cls, jobject result)
{
  struct passwd *pw = getpwuid(geteuid());

  if (pw == NULL)
  {
    throw_user_not_found(env, geteuid());
    return NULL;
  }
  set_ok(env, result);
  return (*env)->NewStringUTF(env, pw->pw_name);
}

JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_has_UtilNative_getCurrentUserPrimaryGroup
  (JNIEnv *env, jclass cls, jobject result)
{
  struct passwd *pw = getpwuid(geteuid());
  struct group *gr;

  if (pw == NULL)
  {
    throw_user_not_found(env, geteuid());
    return NULL;
  }
  if ((gr = getgrgid(pw->pw_gid)) == NULL)
  {
    throw_has(env, "GroupNotFoundException", pw->pw_name);
    return NULL;
  }
  set_ok(env, result);
  return (*env)->NewStringUTF(env, gr->gr_name);
}

/* Root holds the HA privilege. */
JNIEXPORT jboolean JNICALL Java_oracle_ops_mgmt_has_UtilNative_hasHAPrivilege
  (JNIEnv *env, jclass cls, jobject result)
{
  set_ok(env, result);
  return geteuid() == 0;
}

/* Take the effective user and group of the owner of the oracle home. */
JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_UtilNative_becomeOracleUser
  (JNIEnv *env, jclass cls, jobject result, jstring home, jstring sid)
{
  struct passwd *pw = home_owner(env, home, "java/lang/IllegalArgumentException");
  gid_t egid = getegid();

  if (pw == NULL)
    return;
  if (setegid(pw->pw_gid) < 0)
    throw_has(env, "InsufficientPrivilegeException", strerror(errno));
  else if (seteuid(pw->pw_uid) < 0)
  {
    int err = errno;
    setegid(egid);
    throw_has(env, "InsufficientPrivilegeException", strerror(err));
  }
  else
    set_ok(env, result);
}

/* Take back the real user and group of the process. */
JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_UtilNative_becomeHAPrivilegedUser
  (JNIEnv *env, jclass cls, jobject result)
{
  if (seteuid(getuid()) < 0 || setegid(getgid()) < 0)
    throw_has(env, "InsufficientPrivilegeException", strerror(errno));
  else
    set_ok(env, result);
}

JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_has_UtilNative_getCRSHome
  (JNIEnv *env, jclass cls, jobject result)
{
  const char *home = getenv("ORA_CRS_HOME");
  jclass nf;

  if (home == NULL || *home == '\0')
  {
    nf = (*env)->FindClass(env, HAS_PKG "NotFoundException");
    (*env)->Throw(env, (*env)->NewObject(env, nf,
        (*env)->GetMethodID(env, nf, "<init>", "()V")));
    return NULL;
  }
  set_ok(env, result);
  return (*env)->NewStringUTF(env, home);
}

JNIEXPORT jint JNICALL Java_oracle_ops_mgmt_has_UtilNative_getMaxServices
  (JNIEnv *env, jclass cls, jobject result)
{
  set_ok(env, result);
  return MAX_SERVICES;
}
