#!/usr/bin/env bash
# Resource step of the Maven build (called by maven-antrun-plugin in generate-sources).
# Takes the AARs that maven-dependency-plugin copied into target/aar, jetifies those built against
# android.support, puts their classes into target/classes, links the app's and the AARs' resources
# with aapt 1 into target/app.ap_ and writes R.java into target/generated-sources/r.
# $1: the class path of jetifier-processor (maven.plugin.classpath).
set -euo pipefail
cd "$(dirname "$0")"
T=target
trap 'rm -rf "$T/aar"' EXIT
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r"

cat > "$T/Jetify.java" <<'EOF'
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) {
        Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        p.transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
EOF

unpack() { # $1 archive, $2 dir
    mkdir -p "$2"
    local a; a=$(realpath "$1")
    if command -v unzip >/dev/null; then unzip -q -o "$a" -d "$2"; else (cd "$2" && jar xf "$a"); fi
}

res_args=()
packages=()
for aar in "$T"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    case "$name" in
        androidx.*|com.google.android.material.*) ;;
        *) java -cp "$1" "$T/Jetify.java" "$aar" "$T/aar/$name.jetified" 2>&1 | { grep -v '^Note:' || true; }
           mv "$T/aar/$name.jetified" "$aar" ;;
    esac
    dir="$T/aar-x/$name"
    unpack "$aar" "$dir"
    [ -f "$dir/classes.jar" ] && unpack "$dir/classes.jar" "$T/classes"
    for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && unpack "$lib" "$T/classes"; done
    if [ -d "$dir/res" ]; then
        # aapt 1 rejects some aapt2-era syntax: fix it in the unpacked copy.
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr )format="[^"]*" (name="android:[^"]*")#\1\2#g' \
            -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
        find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
rm -f "$T/classes/module-info.class"

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" -F "$T/app.ap_" --extra-packages "$extra"
