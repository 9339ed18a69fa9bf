#!/usr/bin/env bash
# Installs what the build needs (Debian's aapt and framework-res.apk for R), then runs Maven.
#   ./build.sh test                builds and runs the tests
#   ./build.sh start [steps-file]   starts the app against the API server stand-in (README)
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
case "${1:-test}" in
    test) exec mvn -B -ntp test ;;
    start)
        mvn -B -ntp -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test.classpath >&2
        exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false \
            -cp "target/test-classes:target/classes:target/aar/monitor/classes.jar:$(cat target/test.classpath)" \
            unnamed.StartHost "${@:2}" ;;
    *) echo "usage: $0 test | start [steps-file]" >&2; exit 2 ;;
esac
