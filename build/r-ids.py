"""R.java helpers for build/link-res.sh.
stable-ids R.java RES: prints aapt2's --stable-ids lines for every int field of R.java.
check R.java LINKED_R.java: fails unless every field of R.java has the same value in the linked R."""
import glob, re, sys

FIELD = re.compile(r'public static final (int|int\[\]) (\w+)\s*=\s*([^;]+);')


def fields(path):
    out, text = {}, open(path, encoding='utf-8').read()
    classes = [(m.start(), m.group(1)) for m in re.finditer(r'static final class (\w+)', text)]
    for m in FIELD.finditer(text):
        kind = [name for start, name in classes if start < m.start()][-1]
        values = [int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+|\d+', m.group(3))]
        out[(kind, m.group(2))] = values if m.group(1) == 'int[]' else values[:1]
    return out


def dotted_names(res):
    """Resource names written with '.' in values (styles, strings): (type, R field name) -> resource name."""
    names = {}
    for path in glob.glob(res + '/values*/*.xml'):
        for kind, name in re.findall(r'<(\w+)\s+name="([^"]*\.[^"]*)"', open(path, encoding='utf-8').read()):
            names[(kind, name.replace('.', '_'))] = name
    return names


def main():
    if sys.argv[1] == 'stable-ids':
        dotted = dotted_names(sys.argv[3])
        for (kind, name), value in sorted(fields(sys.argv[2]).items()):
            if kind != 'styleable':
                print('com.example.gpscamera:%s/%s = 0x%08x' % (kind, dotted.get((kind, name), name), value[0]))
    else:
        linked = fields(sys.argv[3])
        wrong = ['%s.%s: R.java %s, linked %s' % (k[0], k[1], v, linked.get(k))
                 for k, v in fields(sys.argv[2]).items() if linked.get(k) != v]
        if wrong:
            sys.exit('R.java ids differ from the linked resources:\n  ' + '\n  '.join(wrong))


main()
