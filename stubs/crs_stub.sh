#!/bin/sh
# Stand-in for Oracle Clusterware's CRS command-line tools (crs_profile,
# crs_register, crs_unregister, crs_start, crs_stop, crs_stat), for trying
# and testing the oracle.ops.mgmt library without Clusterware. It is not
# Oracle's code. Each tool is a link to this script, installed in
# <CRS home>/bin; the tool is chosen by the name it is called by.
#
# State, under the CRS home:
#   crs/public/RES.cap     profiles (NAME=VALUE lines), made by crs_profile
#   crs/registry/RES.cap   the profile of a registered resource
#   crs/registry/RES.state its TARGET and STATE, and the attributes of the
#                          last start or stop
# An unknown resource makes a tool exit 1 with CRS-0210.

CRS_HOME=$(cd "$(dirname "$0")/.." && pwd)
PUBLIC=$CRS_HOME/crs/public
REGISTRY=$CRS_HOME/crs/registry
TOOL=$(basename "$0")
mkdir -p "$PUBLIC" "$REGISTRY" || exit 1

fail() {
    echo "$*"
    exit 1
}

usage() {
    fail "Usage: $TOOL $1"
}

registered() {
    [ -f "$REGISTRY/$1.cap" ] || fail "CRS-0210: Could not find resource '$1'."
}

value() {   # value NAME FILE
    sed -n "s/^$1=//p" "$2" | head -n 1
}

set_state() {   # set_state RES STATE [ATTR=VALUE ...]
    res=$1 state=$2
    shift 2
    {
        if [ "$state" = ONLINE ]; then
            echo "TARGET=ONLINE"
            echo "STATE=ONLINE on $(node_of "$res")"
        else
            echo "TARGET=OFFLINE"
            echo "STATE=OFFLINE"
        fi
        for attr in "$@"; do
            echo "$attr"
        done
    } > "$REGISTRY/$res.state"
}

node_of() {
    node=$(value HOSTING_MEMBERS "$REGISTRY/$1.cap" | cut -d ' ' -f 1)
    [ -n "$node" ] || node=$(hostname | cut -d . -f 1)
    echo "$node"
}

check_attrs() {
    for attr in "$@"; do
        case $attr in
            *=*) ;;
            *) usage "resource_name [ATTRIBUTE=VALUE ...]" ;;
        esac
    done
}

case $TOOL in
crs_profile)
    op=$1 res=$2
    [ -n "$res" ] || usage "-create resource_name [-t type] [-a action_script] [-h hosting_members] [-r required_resources] [-d description] | -update resource_name -r required_resources"
    shift 2
    case $op in
    -create)
        type=application action= hosting= required= desc=
        while [ $# -gt 1 ]; do
            case $1 in
                -t) type=$2 ;;
                -a) action=$2 ;;
                -h) hosting=$2 ;;
                -r) required=$2 ;;
                -d) desc=$2 ;;
                *) usage "-create resource_name [-t type] [-a action_script] [-h hosting_members] [-r required_resources] [-d description]" ;;
            esac
            shift 2
        done
        [ $# -eq 0 ] || usage "-create resource_name [options]"
        {
            echo "NAME=$res"
            echo "TYPE=$type"
            echo "ACTION_SCRIPT=$action"
            echo "DESCRIPTION=$desc"
            echo "HOSTING_MEMBERS=$hosting"
            echo "REQUIRED_RESOURCES=$required"
        } > "$PUBLIC/$res.cap" || exit 1
        ;;
    -update)
        [ $# -eq 2 ] && [ "$1" = -r ] || usage "-update resource_name -r required_resources"
        [ -f "$PUBLIC/$res.cap" ] || fail "CRS-0210: Could not find resource '$res'."
        { grep -v '^REQUIRED_RESOURCES=' "$PUBLIC/$res.cap"; echo "REQUIRED_RESOURCES=$2"; } \
            > "$PUBLIC/$res.cap.new" && mv "$PUBLIC/$res.cap.new" "$PUBLIC/$res.cap"
        ;;
    *)
        usage "-create | -update resource_name ..."
        ;;
    esac
    ;;
crs_register)
    res=$1
    [ -n "$res" ] && { [ $# -eq 1 ] || { [ $# -eq 2 ] && [ "$2" = -u ]; }; } \
        || usage "resource_name [-u]"
    [ -f "$PUBLIC/$res.cap" ] || fail "CRS-0180: Could not read the profile of resource '$res'."
    if [ -f "$REGISTRY/$res.cap" ] && [ "$2" != -u ]; then
        fail "CRS-0209: Resource '$res' is already registered."
    fi
    cp "$PUBLIC/$res.cap" "$REGISTRY/$res.cap" || exit 1
    [ -f "$REGISTRY/$res.state" ] || set_state "$res" OFFLINE
    ;;
crs_unregister)
    [ $# -eq 1 ] || usage "resource_name"
    registered "$1"
    rm -f "$REGISTRY/$1.cap" "$REGISTRY/$1.state"
    ;;
crs_start)
    res=$1
    [ -n "$res" ] || usage "resource_name [ATTRIBUTE=VALUE ...]"
    shift
    check_attrs "$@"
    registered "$res"
    if grep -q '^STATE=ONLINE' "$REGISTRY/$res.state"; then
        fail "CRS-1028: Resource '$res' is already online."
    fi
    echo "Attempting to start '$res' on member '$(node_of "$res")'"
    set_state "$res" ONLINE "$@"
    echo "Start of '$res' on member '$(node_of "$res")' succeeded."
    ;;
crs_stop)
    res=$1
    [ -n "$res" ] || usage "resource_name [ATTRIBUTE=VALUE ...]"
    shift
    check_attrs "$@"
    registered "$res"
    echo "Attempting to stop '$res' on member '$(node_of "$res")'"
    set_state "$res" OFFLINE "$@"
    echo "Stop of '$res' on member '$(node_of "$res")' succeeded."
    ;;
crs_stat)
    if [ "$1" = -p ]; then
        [ $# -eq 2 ] || usage "[-p] resource_name"
        registered "$2"
        cat "$REGISTRY/$2.cap"
    else
        [ $# -eq 1 ] || usage "[-p] resource_name"
        registered "$1"
        echo "NAME=$1"
        echo "TYPE=$(value TYPE "$REGISTRY/$1.cap")"
        grep -E '^(TARGET|STATE)=' "$REGISTRY/$1.state"
        echo
    fi
    ;;
*)
    fail "$TOOL: not a CRS tool"
    ;;
esac
