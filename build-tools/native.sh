#!/usr/bin/env bash
# Builds the native stand-in libThermalEffect.so (stubs/native) into target/native, where the
# JVM finds it through java.library.path (surefire's argLine and the README's start command).
set -euo pipefail
JH=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p target/native
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" stubs/native/ThermalEffect.c -o target/native/libThermalEffect.so
