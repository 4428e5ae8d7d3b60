#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that the dependency plugin listed, puts their
# classes on Maven's class paths and makes R and target/resources.ap_ with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")"
out=target
res=() packages=()
unpack() { # $1: list file, $2: classes folder
    local aar dir
    [[ -s $1 ]] || return 0
    for aar in $(tr ':' ' ' <"$1"); do
        dir=$out/aars/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir" "$2"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [[ -f $jar ]] && unzip -qo "$jar" -d "$2"
        done
        [[ -d $dir/res ]] && res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    done
}
unpack $out/aars-main.txt $out/classes
mkdir -p $out/generated-sources/aapt
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    -A src/main/assets -J $out/generated-sources/aapt \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $out/resources.ap_
unpack $out/aars-test.txt $out/test-classes
