#!/usr/bin/env python3
"""Compiles the app's and the AARs' resources with Debian's aapt 10, keeping every id of R.java.

Run by Maven (generate-sources) as: python3 build/res.py <buildDir>
1. unpacks the AARs (paths from dependency:build-classpath) and copies each one's res with the rewrites aapt 10 needs;
2. writes public.xml pinning every R.java name to its id (attrs from the styleable arrays), plus a
   placeholder for each R.java name that no resource defines and padding up to the largest pinned index;
3. runs aapt into <buildDir>/resources.ap_ and appends to R.java the app's own names it lacks;
4. writes each AAR's R class with the names of its R.txt, ids from the same table;
5. puts the AARs' classes on the class paths and writes Robolectric's test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
B = os.path.abspath(sys.argv[1])
RJAVA = os.path.join(ROOT, 'src/main/java/com/tortavia/app/R.java')
APPRES = os.path.join(ROOT, 'src/main/res')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
TYPE_IDS = {'animator': 2, 'bool': 4, 'color': 5, 'drawable': 7, 'font': 8, 'integer': 10,
            'interpolator': 11, 'layout': 12, 'menu': 13, 'mipmap': 14, 'plurals': 15, 'raw': 16,
            'array': 17, 'anim': 20, 'transition': 22, 'fraction': 23}
VALUE_TAGS = {'dimen': 'dimen', 'string': 'string', 'style': 'style', 'color': 'color', 'bool': 'bool',
              'integer': 'integer', 'array': 'array', 'string-array': 'array', 'integer-array': 'array',
              'plurals': 'plurals', 'fraction': 'fraction', 'drawable': 'drawable'}


def flat(name):
    return name.replace('.', '_').replace(':', '_')


def read_r(text):
    """{type: {name: id}} and styleable arrays {name: [ids]} of an R.java."""
    types, arrays = {}, {}
    for m in re.finditer(r'static final class (\w+) \{(.*?)\n {4}\}', text, re.S):
        body = m.group(2)
        for n, v in re.findall(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', body):
            types.setdefault(m.group(1), {})[n] = int(v, 0)
        for n, v in re.findall(r'int\[\] (\w+)\s*=\s*\{([^}]*)\}', body):
            arrays[n] = [int(x, 0) for x in re.findall(r'0x[0-9a-fA-F]+|\d+', v)]
    return types, arrays


def copy_aar_res(src, dst):
    for dirpath, _, files in os.walk(src):
        rel = os.path.relpath(dirpath, src)
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for f in files:
            data = open(os.path.join(dirpath, f), 'rb').read()
            if f.endswith('.xml'):
                t = data.decode('utf-8')
                if rel.split('-')[0] == 'values':
                    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                    t = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', t)
                    t = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', t)
                    t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', t)
                else:
                    t = t.replace('="@id/', '="@+id/')
                data = t.encode('utf-8')
            open(os.path.join(dst, rel, f), 'wb').write(data)


def defined(resdirs):
    """{type: {flat name: real name}} of what the resource folders define."""
    out = {}
    add = lambda t, n: out.setdefault(t, {}).setdefault(flat(n), n)
    for rd in resdirs:
        for sub in os.listdir(rd):
            base = sub.split('-')[0]
            for f in os.listdir(os.path.join(rd, sub)):
                path = os.path.join(rd, sub, f)
                if base == 'values':
                    t = open(path, encoding='utf-8').read()
                    for tag, n in re.findall(r'<([\w-]+)\s[^>]*?\bname="([^"]+)"', t):
                        if tag in VALUE_TAGS:
                            add(VALUE_TAGS[tag], n)
                        elif tag == 'attr' and not n.startswith('android:'):
                            add('attr', n)
                        elif tag == 'declare-styleable':
                            add('styleable', n)
                    for attrs in re.findall(r'<item\s+([^>]*)>', t):
                        ty = re.search(r'type="(\w+)"', attrs)
                        nm = re.search(r'name="([^"]+)"', attrs)
                        if ty and nm:
                            add(ty.group(1), nm.group(1))
                else:
                    add(base, f.split('.')[0])
                    if f.endswith('.xml'):
                        for n in re.findall(r'"@\+id/([\w.]+)"', open(path, encoding='utf-8').read()):
                            add('id', n)
    return out


def main():
    for path in open(os.path.join(B, 'aars.txt')).read().strip().split(os.pathsep):
        d = os.path.join(B, 'aar', os.path.basename(path)[:-4])
        if path and not os.path.isdir(d):
            with zipfile.ZipFile(path) as z:
                z.extractall(d)
    aars = sorted(os.listdir(os.path.join(B, 'aar')))
    gen = os.path.join(B, 'resgen')
    shutil.rmtree(gen, ignore_errors=True)
    resdirs, libs = [APPRES] if os.path.isdir(APPRES) else [], []
    for a in aars:
        d = os.path.join(B, 'aar', a)
        man = open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read()
        pkg = re.search(r'package="([^"]+)"', man).group(1)
        if pkg.startswith('androidx.test'):
            continue
        if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')):
            copy_aar_res(os.path.join(d, 'res'), os.path.join(gen, a))
            resdirs.append(os.path.join(gen, a))
        if os.path.exists(os.path.join(d, 'R.txt')):
            libs.append((pkg, os.path.join(d, 'R.txt')))

    rtext = open(RJAVA, encoding='utf-8').read()
    rtypes, rarrays = read_r(rtext)
    # attrs: Foo_bar = i means attr bar is Foo[i]
    attrs = {}
    for n, i in rtypes.get('styleable', {}).items():
        for arr in sorted(rarrays, key=len, reverse=True):
            if n.startswith(arr + '_') and i < len(rarrays[arr]):
                a = n[len(arr) + 1:]
                if not a.startswith('android_') and rarrays[arr][i] >> 24 == 0x7f:
                    attrs[a] = rarrays[arr][i]
                break
    pins = {t: dict(v) for t, v in rtypes.items() if t != 'styleable'}
    pins['attr'] = attrs
    have = defined(resdirs)

    values, files = [], []

    def placeholder(t, n):
        """A plain entry of type t named n, for a pinned name nothing defines or for padding."""
        if t == 'xml':
            files.append(('xml', n, '<paths/>'))
        elif t == 'attr':
            values.append('<attr name="%s" format="reference|string|color|dimension|boolean|integer|float"/>' % n)
        elif t in ('dimen', 'string'):
            values.append('<%s name="%s">%s</%s>' % (t, n, '0dp' if t == 'dimen' else '', t))
        elif t == 'style':
            values.append('<style name="%s"/>' % n)
        else:
            values.append('<item type="%s" name="%s"/>' % (t, n))

    for n in pins.get('id', {}):
        placeholder('id', n)
        have.setdefault('id', {})[n] = n
    for t, names in pins.items():
        for n in names:
            if n not in have.get(t, {}):
                have.setdefault(t, {})[n] = n
                placeholder(t, n)
    # padding: a pinned index must be below the type's entry count
    for t, names in pins.items():
        if not names:
            continue
        top = max(v & 0xffff for v in names.values())
        for k in range(max(0, top + 1 - len(have.get(t, {})))):
            placeholder(t, 'pad_%s_%d' % (t, k))
    public = []
    for t, names in pins.items():
        for n, v in names.items():
            public.append('<public type="%s" name="%s" id="0x%08x"/>' % (t, have.get(t, {}).get(n, n), v))
    # every other type present gets one pinned entry at a free type id, so that 0x01 stays empty
    for t, names in sorted(have.items()):
        if t in pins or t == 'styleable' or not names:
            continue
        public.append('<public type="%s" name="%s" id="0x7f%02x0000"/>' % (t, sorted(names.values())[0], TYPE_IDS[t]))
    pub = os.path.join(gen, 'public', 'values')
    os.makedirs(pub, exist_ok=True)
    with open(os.path.join(pub, 'public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(values + public))
    for t, n, body in files:
        os.makedirs(os.path.join(gen, 'public', t), exist_ok=True)
        open(os.path.join(gen, 'public', t, n + '.xml'), 'w').write(body + '\n')

    rfull = os.path.join(B, 'rfull')
    shutil.rmtree(rfull, ignore_errors=True)
    os.makedirs(rfull)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK]
    for d in resdirs + [os.path.join(gen, 'public')]:
        cmd += ['-S', d]
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        cmd += ['-A', os.path.join(ROOT, 'src/main/assets')]
    cmd += ['-J', rfull, '-F', os.path.join(B, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    full, fullarrays = read_r(open(os.path.join(rfull, 'com/tortavia/app/R.java')).read())

    bad = [(t, n) for t, v in rtypes.items() if t != 'styleable' for n, i in v.items() if full.get(t, {}).get(n) != i]
    bad += [('attr', n) for n, i in attrs.items() if full.get('attr', {}).get(n) != i]
    if bad:
        sys.exit('res.py: ids not kept for %s' % bad[:20])
    # the app's own names that R.java lacks get the table's ids, appended to R.java
    own = defined([APPRES] if os.path.isdir(APPRES) else [])
    own.pop('attr', None)
    own.pop('styleable', None)
    added = {}
    for t, names in own.items():
        for n in sorted(names):
            if n not in rtypes.get(t, {}) and n in full.get(t, {}):
                added.setdefault(t, []).append((n, full[t][n]))
    if added:
        for t, items in sorted(added.items()):
            lines = ''.join('        public static final int %s = %d;\n' % it for it in items)
            m = re.search(r'    public static final class %s \{\s*private %s\(\) \{\s*\}\n\n?' % (t, t), rtext)
            if m:
                rtext = rtext[:m.end()] + lines + rtext[m.end():]
            else:
                rtext = rtext.rstrip()[:-1] + ('\n    public static final class %s {\n        private %s() {}\n\n%s    }\n}\n'
                                               % (t, t, lines))
        open(RJAVA, 'w', encoding='utf-8').write(rtext)
        print('res.py: added to R.java:', {t: len(v) for t, v in added.items()})

    # library R classes with their R.txt names
    out = os.path.join(B, 'generated-sources', 'r')
    shutil.rmtree(out, ignore_errors=True)
    bypkg = {}
    for pkg, rtxt in libs:
        for line in open(rtxt):
            p = line.split()
            if len(p) >= 3:
                bypkg.setdefault(pkg, set()).add((p[0], p[1], p[2]))
    for pkg, entries in bypkg.items():
        if pkg == 'com.tortavia.app':
            continue
        cls = {}
        for kind, t, n in sorted(entries):
            if kind == 'int[]':
                if n in fullarrays:
                    cls.setdefault(t, []).append('public static final int[] %s = {%s};' % (n, ','.join(hex(x) for x in fullarrays[n])))
            elif n in full.get(t, {}):
                cls.setdefault(t, []).append('public static final int %s = 0x%08x;' % (n, full[t][n]))
        d = os.path.join(out, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, 'R.java'), 'w') as f:
            f.write('package %s;\npublic final class R {\n' % pkg)
            for t, lines in cls.items():
                f.write('  public static final class %s {\n    %s\n  }\n' % (t, '\n    '.join(lines)))
            f.write('}\n')

    # AAR classes onto the class paths (test-only AARs onto the test one)
    for a in aars:
        d = os.path.join(B, 'aar', a)
        man = open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read()
        dest = os.path.join(B, 'test-classes' if 'package="androidx.test' in man else 'classes')
        jars = [os.path.join(d, 'classes.jar')] + [os.path.join(d, 'libs', j) for j in
                                                   (os.listdir(os.path.join(d, 'libs')) if os.path.isdir(os.path.join(d, 'libs')) else [])]
        stamp = os.path.join(B, 'aar-stamps', a)
        if os.path.exists(stamp):
            continue
        for j in jars:
            if os.path.exists(j):
                with zipfile.ZipFile(j) as z:
                    z.extractall(dest)
        os.makedirs(os.path.dirname(stamp), exist_ok=True)
        open(stamp, 'w').close()

    cfg = os.path.join(B, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.tortavia.app\n'
                % (MANIFEST, os.path.join(B, 'resources.ap_')))


main()
