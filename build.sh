#!/usr/bin/env bash
# Installs what the build needs (Debian's aapt and framework-res.apk for R), then runs Maven.
#   ./build.sh test    builds and runs the tests
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
case "${1:-test}" in
    test) exec mvn -B -ntp test ;;
    *) echo "usage: $0 test" >&2; exit 2 ;;
esac
