#!/bin/sh
# Called by the build (pom.xml, generate-sources): unpacks the classes of the AARs in
# target/aar/main into target/classes, then has Debian's aapt make R and target/resources.ap_
# from the manifest and src/main/res, merged with the resources of the AARs whose code reads its
# own R (listed below; the others' resources are ids and public markers that this aapt cannot
# read), as the Android build's resource merge would.
set -e
cd "$(dirname "$0")/target"
rm -rf aar/res && mkdir -p aar/res classes generated-sources/r
packages=""
overlays=""
with_resources="work-runtime"
for a in aar/main/*.aar; do
    name=$(basename "$a" .aar)
    if unzip -l "$a" classes.jar >/dev/null 2>&1; then
        unzip -p "$a" classes.jar > aar/classes.jar
        (cd classes && jar xf ../aar/classes.jar)
    fi
    case " $with_resources " in
        *" ${name%-*} "*)
            unzip -q -o "$a" 'res/*' -d "aar/res/$name"
            overlays="$overlays -S aar/res/$name/res"
            package=$(unzip -p "$a" AndroidManifest.xml | sed -n 's/.*package="\([^"]*\)".*/\1/p' | head -1)
            packages="$packages:$package"
            ;;
    esac
done
rm -rf classes/META-INF aar/classes.jar
aapt package -f -m --auto-add-overlay --extra-packages "${packages#:}" -J generated-sources/r \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res $overlays \
    -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_
