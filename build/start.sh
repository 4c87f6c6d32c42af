#!/usr/bin/env bash
# Starts the app under Robolectric, its host here, against the server stand-in on loopback.
cd "$(dirname "$0")/.." && mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false
