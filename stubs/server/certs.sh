#!/bin/bash
# Makes <targetdir>/stub.p12 (the stub server's key, self-signed, SAN = every host in stubs/server/hosts) and
# <targetdir>/trust.p12 (its certificate), password changeit; again only when the hosts file is newer.
set -e
d=${1:-target}; hosts=$(dirname "$0")/hosts
[ "$d/stub.p12" -nt "$hosts" ] && [ -f "$d/trust.p12" ] && exit 0
mkdir -p "$d"; rm -f "$d/stub.p12" "$d/trust.p12"
kt() { keytool "$@" -storetype PKCS12 -storepass changeit >"$d/keytool.log" 2>&1 || { cat "$d/keytool.log" >&2; exit 1; }; }
san=$(awk '!/^#/ && NF > 1 { for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i }' "$hosts")
kt -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub -ext "SAN=$san" -keystore "$d/stub.p12" -keypass changeit
kt -exportcert -alias stub -keystore "$d/stub.p12" -file "$d/stub.cer"
kt -importcert -noprompt -alias stub -file "$d/stub.cer" -keystore "$d/trust.p12"
rm -f "$d/stub.cer" "$d/keytool.log"
