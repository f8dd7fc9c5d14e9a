#!/usr/bin/env python3
"""Readies what Maven can't do by itself before `mvn test`:
1. fetches every library of build/libraries.txt (AARs and jars, no transitive resolution: the list is a closed set),
2. unpacks each AAR and puts its classes.jar (and every plain jar) into a file repository, target/repo, under the
   group clipbuddy.libs, with one pom (clipbuddy.libs:android-libs:1) that depends on all of them,
3. compiles the app's resources and those of the AARs with Debian's aapt into target/resources.ap_, writing R.java
   for the app and for every library package into target/generated-sources/r.
Run from the project's root."""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
LIBS, AARS, REPO = os.path.join(T, "libs"), os.path.join(T, "aars"), os.path.join(T, "repo")
GEN = os.path.join(T, "generated-sources", "r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def libraries():
    for line in open(os.path.join(ROOT, "build", "libraries.txt")):
        if line.strip():
            yield line.strip().split(":")


def fetch():
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type>"
        "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
        for g, a, v, t in libraries())
    os.makedirs(os.path.join(T, "fetch"), exist_ok=True)
    pom = os.path.join(T, "fetch", "pom.xml")
    open(pom, "w").write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        "<groupId>clipbuddy.build</groupId><artifactId>fetch</artifactId><version>1</version><packaging>pom</packaging>"
        f"<dependencies>{deps}</dependencies></project>")
    subprocess.run(["mvn", "-B", "-q", "-f", pom, "org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy-dependencies",
                    "-DoutputDirectory=" + LIBS, "-Dmdep.prependGroupId=true"], check=True)


def install(artifact, jar):
    folder = os.path.join(REPO, "clipbuddy", "libs", artifact, "1")
    os.makedirs(folder, exist_ok=True)
    shutil.copy(jar, os.path.join(folder, f"{artifact}-1.jar"))
    open(os.path.join(folder, f"{artifact}-1.pom"), "w").write(
        '<project><modelVersion>4.0.0</modelVersion><groupId>clipbuddy.libs</groupId>'
        f"<artifactId>{artifact}</artifactId><version>1</version></project>")


def unpack():
    shutil.rmtree(REPO, ignore_errors=True)
    artifacts = []
    for g, a, v, t in libraries():
        name = f"{g}.{a}-{v}.{t}"
        path = os.path.join(LIBS, name)
        if t == "jar":
            install(f"{g}.{a}", path)
            artifacts.append(f"{g}.{a}")
            continue
        out = os.path.join(AARS, f"{g}.{a}")
        shutil.rmtree(out, ignore_errors=True)
        zipfile.ZipFile(path).extractall(out)
        install(f"{g}.{a}", os.path.join(out, "classes.jar"))
        artifacts.append(f"{g}.{a}")
    deps = "".join(f"<dependency><groupId>clipbuddy.libs</groupId><artifactId>{a}</artifactId><version>1</version></dependency>"
                   for a in artifacts)
    folder = os.path.join(REPO, "clipbuddy", "libs", "android-libs", "1")
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, "android-libs-1.pom"), "w").write(
        '<project><modelVersion>4.0.0</modelVersion><groupId>clipbuddy.libs</groupId><artifactId>android-libs</artifactId>'
        f"<version>1</version><packaging>pom</packaging><dependencies>{deps}</dependencies></project>")


def resources():
    fixed, packages = [], []
    for g, a, v, t in libraries():
        out = os.path.join(AARS, f"{g}.{a}")
        if t != "aar":
            continue
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            dst = os.path.join(T, "aar-res", f"{g}.{a}")
            shutil.rmtree(dst, ignore_errors=True)
            subprocess.run([sys.executable, os.path.join(ROOT, "build", "aar-res-for-aapt.py"), res, dst], check=True)
            fixed += ["-S", dst]
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
                    "-S", os.path.join(ROOT, "src", "main", "res")] + fixed +
                   ["-I", FRAMEWORK, "-J", GEN, "-F", os.path.join(T, "resources.ap_"),
                    "--extra-packages", ":".join(sorted(set(packages) - {"com.alsatro.clipbuddy"}))], check=True)
    subprocess.run([sys.executable, os.path.join(ROOT, "build", "r-lstar.py"), GEN], check=True)


if __name__ == "__main__":
    os.chdir(ROOT)
    if not os.path.exists(os.path.join(REPO, "clipbuddy", "libs", "android-libs", "1")):
        fetch()
        unpack()
    resources()
