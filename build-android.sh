#!/usr/bin/env bash
# Run by the build (maven-antrun-plugin, generate-sources): unpacks the classes of each AAR that
# maven-dependency-plugin copied to TARGET/aars onto the class path (test libraries into
# test-classes), links the app's and the libraries' resources with aapt into TARGET/resources.ap_
# with an R for each package, and tells Robolectric where the manifest and resources are.
# Usage: build-android.sh TARGET FRAMEWORK_RES_APK
set -eu
out=$1
framework=$2
res=(-S src/main/res)
pkgs=()
mkdir -p "$out/classes" "$out/test-classes" "$out/generated-sources/r"
for aar in "$out"/aars/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    case $(basename "$aar") in
        androidx.test.*) dest=$out/test-classes ;;
        *) dest=$out/classes ;;
    esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then (cd "$dest" && jar xf "$jar"); fi
    done
    rm -rf "$dest/META-INF"
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" "${res[@]}" \
    --extra-packages "$extra" -J "$out/generated-sources/r" -F "$out/resources.ap_"
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.dalredor.a5katsh
PROPS
