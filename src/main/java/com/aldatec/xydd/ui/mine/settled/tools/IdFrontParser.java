/*
 * Pulls fields out of the OCR text of the front of a Chinese ID card into an IdFrontResult. The
 * Text/Bitmap entry tries three ID sources in turn: digits from lines right of the number label,
 * lines in the right part of the image, then the plain fallback text. Each source passes through
 * fixAndValidateId, which accepts a checksummed 18-digit or a 15-digit number, or repairs a
 * missing or wrong check character. A found ID supplies birth date, age and gender. Name, and any
 * gender or birth still missing, come from regexes over normalized text.
 */
package com.aldatec.xydd.ui.mine.settled.tools;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;

import com.google.mlkit.vision.text.Text;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IdFrontParser {

    // 宽松匹配姓名/性别/出生（兼容中英文冒号、空格、换行）
    private static final Pattern NAME_PAT   = Pattern.compile("(?m)\\s*姓\\s*名\\s*[:：]?\\s*([\\u4e00-\\u9fa5·•]{2,20})");
    /**
     * Accepts M and F alongside the two Chinese values; parse maps the letters afterwards.
     */
    private static final Pattern GENDER_PAT = Pattern.compile("(?m)性[别別]\\s*[:：]?\\s*([男女FM])");
    /**
     * Groups are year, month and day with optional separators, so "19900315" gives 1990, 03, 15,
     * while "199031" backtracks to month 3, day 1.
     */
    private static final Pattern BIRTH_PAT  = Pattern.compile("(?m)出[生\u7525]\\s*[:：]?\\s*(\\d{4})[年/\\-. ]?(\\d{1,2})[月/\\-. ]?(\\d{1,2})");

    // 身份证号完整匹配：18位（可能含X）与15位
    private static final Pattern ID_18 = Pattern.compile("([0-9]{17}[0-9Xx])");
    /**
     * The lookarounds reject a 15-digit run inside a longer digit string or followed by X, so a
     * 16- or 17-digit fragment is not taken as a 15-digit ID.
     */
    private static final Pattern ID_15 = Pattern.compile("(?<![0-9])([0-9]{15})(?![0-9Xx])");

    // 校验算法常量
    private static final int[] ID_WEIGHTS = {7,9,10,5,8,4,2,1,6,3,7,9,10,5,8,4,2};
    /**
     * Indexed by the weighted sum of the first 17 digits modulo 11, using ID_WEIGHTS; a remainder
     * of 2 gives 'X'.
     */
    private static final char[] ID_CHECKMAP = {'1','0','X','9','8','7','6','5','4','3','2'};

    // ============ 带 Text/Bitmap 的入口 ============
    public static IdFrontResult parse(Text mlText, Bitmap bitmap, String fallbackText) {
        IdFrontResult r = new IdFrontResult();

        // 1) 基于“公民身份号码”锚点的右侧区域抽取并校验（含行拼接与末位纠错）
        String idFix = fixAndValidateId(extractIdByAnchor(mlText, bitmap));
        // 2) 兜底：右侧区域各行/相邻行拼接
        if (idFix == null) idFix = fixAndValidateId(extractIdLineWiseAroundAnchor(mlText, bitmap));
        // 3) 再兜底：原始纯文本
        if (idFix == null) idFix = fixAndValidateId(normalizeIdText(fallbackText));

        // Only a validated ID sets idValid, and the birth and gender derived from it take
        // precedence, because the text patterns below fill only fields that are still null.
        if (idFix != null) {
            r.idNumber = idFix;
            // A 15-digit ID has no check character, so this flag is true only for the 18-digit
            // form, which has already passed valid18.
            r.idChecksumValid = idFix.length() == 18; // 15位无校验位
            r.idValid = true;

            // 用身份证号补齐出生/性别
            String bd = birthFromId(idFix);
            // A derived date that fails isValidDate, such as a year after the current one, is
            // dropped, which leaves birth to the text pattern.
            if (isValidDate(bd)) { r.birth = bd; r.age = ageFromString(bd); }
            String g = genderFromId(idFix);
            if (g != null) r.gender = g;
        }

        // 姓名/性别/出生：正则 + 行级兜底
        String src = normalize(fallbackText);

        // The name comes only from text: NAME_PAT first, then fallbackName's line scan.
        if (r.name == null) {
            Matcher m1 = NAME_PAT.matcher(src);
            if (m1.find()) r.name = m1.group(1);
            else r.name = fallbackName(src); // 逐行兜底
        }

        if (r.gender == null) {
            Matcher m2 = GENDER_PAT.matcher(src);
            if (m2.find()) {
                String g = m2.group(1);
                // M and F in either case map to the two Chinese values stored in the result.
                if (g.equalsIgnoreCase("M")) g = "男";
                else if (g.equalsIgnoreCase("F")) g = "女";
                r.gender = ("男".equals(g) || "女".equals(g)) ? g : null;
            }
        }

        if (r.birth == null) {
            Matcher m3 = BIRTH_PAT.matcher(src);
            if (m3.find()) {
                int y = safeInt(m3.group(1));
                int m = safeInt(m3.group(2));
                int d = safeInt(m3.group(3));
                // Zero-pads month 3 and day 1 to "-03-01", the exact shape isValidDate checks; a
                // month such as 13 then fails and birth stays null.
                String s = String.format(Locale.US, "%04d-%02d-%02d", y, m, d);
                if (isValidDate(s)) { r.birth = s; r.age = ageFrom(y, m, d); }
            }
        }

        return r;
    }

    // ============ 仅文本的入口 ============
    public static IdFrontResult parse(String fallbackText) {
        IdFrontResult r = new IdFrontResult();
        // Unlike the image entry, the ID search here runs on the already normalized text.
        String src = normalize(fallbackText);

        // 1) 身份证号（含校验；并兼容15位）
        String id = fixAndValidateId(normalizeIdText(src));
        if (id != null) {
            r.idNumber = id;
            r.idChecksumValid = id.length() == 18;
            r.idValid = true;

            // 用身份证号补齐出生/性别
            String bd = birthFromId(id);
            if (isValidDate(bd)) { r.birth = bd; r.age = ageFromString(bd); }
            String g = genderFromId(id);
            if (g != null) r.gender = g;
        }

        // 2) 姓名
        Matcher m1 = NAME_PAT.matcher(src);
        r.name = m1.find() ? m1.group(1) : fallbackName(src);

        // 3) 性别（含M/F英文替代）
        if (r.gender == null) {
            Matcher m2 = GENDER_PAT.matcher(src);
            if (m2.find()) {
                String g = m2.group(1);
                if (g.equalsIgnoreCase("M")) g = "男";
                else if (g.equalsIgnoreCase("F")) g = "女";
                r.gender = ("男".equals(g) || "女".equals(g)) ? g : null;
            }
        }

        // 4) 出生日期
        if (r.birth == null) {
            Matcher m3 = BIRTH_PAT.matcher(src);
            if (m3.find()) {
                int y = safeInt(m3.group(1));
                int m = safeInt(m3.group(2));
                int d = safeInt(m3.group(3));
                String s = String.format(Locale.US, "%04d-%02d-%02d", y, m, d);
                if (isValidDate(s)) { r.birth = s; r.age = ageFrom(y, m, d); }
            }
        }

        return r;
    }

    // ================= 块/行/元素遍历（按X坐标排序） =================
    private static String extractIdByAnchor(Text text, Bitmap bitmap) {
        // Returns null without the bitmap, since the search region is clamped to its size.
        if (text == null || bitmap == null) return null;
        // 1) 收集所有行
        List<Text.Line> lines = new ArrayList<>();
        for (Text.TextBlock block : text.getTextBlocks()) {
            lines.addAll(block.getLines());
        }
        // 2) 找到锚点行
        Text.Line anchor = null;
        // Takes the first line containing any of the label variants; later matches are ignored.
        for (Text.Line ln : lines) {
            String t = ln.getText() == null ? "" : ln.getText().replace("：", ":");
            if (t.contains("公民身份号码") || t.contains("身份证号码") || t.contains("公民身份码") || t.contains("身份号码")) {
                anchor = ln; break;
            }
        }
        if (anchor == null) return null;
        Rect a = anchor.getBoundingBox();
        if (a == null) return null;

        // 3) 右侧扩展区域
        int W = bitmap.getWidth(), H = bitmap.getHeight();
        // The margin scales with the image but is at least 8 px; for example, a 2000 px shorter
        // side gives 10.
        int margin = Math.max(8, Math.min(W, H) / 200);
        // The region starts just right of the label, ends at 96% of the width, and runs from half
        // a label height above the label to two label heights below it, all clamped to the bitmap.
        Rect r = new Rect(Math.min(a.right + margin, W - 1),
                Math.max(a.top - a.height() / 2, 0),
                Math.min((int)(W * 0.96), W - 1),
                Math.min(a.bottom + a.height() * 2, H - 1));
        // 4) 收集区域内所有行里的元素文本
        StringBuilder sb = new StringBuilder();
        for (Text.Line ln : lines) {
            Rect lb = ln.getBoundingBox();
            // Lines that only partly overlap the region are taken whole.
            if (lb == null || !Rect.intersects(r, lb)) continue;
            List<Text.Element> el = new ArrayList<>(ln.getElements());
            // Elements are sorted left to right only on API 24 and above; older devices keep the
            // recognizer's element order. Elements without a box sort last.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                el.sort(Comparator.comparingInt(e -> e.getBoundingBox()==null?Integer.MAX_VALUE:e.getBoundingBox().left));
            }
            for (Text.Element e : el) {
                String s = e.getText();
                if (s == null) continue;
                for (char ch : s.toCharArray()) {
                    // Only digits and X/x are kept, so labels and spaces vanish and each region
                    // line becomes a bare ID-character string.
                    if ((ch>='0'&&ch<='9') || ch=='X' || ch=='x') sb.append(ch);
                }
            }
            // One newline per line keeps the lines apart for findIdLineWise's per-line and
            // adjacent-pair passes.
            sb.append("\n");
        }
        return findIdLineWise(sb.toString());
    }

    private static String extractIdLineWiseAroundAnchor(Text text, Bitmap bitmap) {
        if (text == null || bitmap == null) return null;
        List<Text.Line> lines = new ArrayList<>();
        for (Text.TextBlock b : text.getTextBlocks()) lines.addAll(b.getLines());
        int w = bitmap.getWidth();
        List<String> rowStr = new ArrayList<>();
        for (Text.Line ln : lines) {
            Rect b = ln.getBoundingBox();
            if (b == null) continue;
            // Keeps lines whose centre lies in the right 60% of the image; no label is needed
            // here.
            if (b.centerX() > w * 0.40) {
                // Strips whitespace and both colon forms; findIdLineWise filters down to ID
                // characters itself.
                String s = ln.getText()==null?"":ln.getText().replaceAll("[\\s：:]", "");
                rowStr.add(s);
            }
        }
        String[] oneLine = rowStr.toArray(new String[0]);
        String pick = findIdLineWise(String.join("\n", oneLine));
        if (pick != null) return pick;
        for (int i=0;i+1<oneLine.length;i++){
            String a=keepIdChars(oneLine[i]), b=keepIdChars(oneLine[i+1]);
            if (a.length()>=10&&a.length()<=17&&b.length()>=1){
                String p=pickId(a+b); if (p!=null) return p;
            }
        }
        return null;
    }

    // 提取身份证号并校验；17位补校验位，18位尝试纠正末位
    private static String fixAndValidateId(String raw) {
        // Order of attempts: an exact 18- or 15-digit match, then completing 17 digits, then
        // recomputing a wrong 18th character; anything else returns null.
        if (raw == null || raw.isEmpty()) return null;
        String s = raw.toUpperCase();
        String pick = pickId(s);
        if (valid18(pick) || valid15(pick)) return pick;
        // digits joins every digit and X from the whole input, so these repairs apply only when
        // the text holds a single ID-length run.
        String digits = keepIdChars(s);
        if (digits.length()==17 && digits.matches("\\d{17}")) {
            // Exactly one candidate can satisfy valid18, because the check character is fixed by
            // the 17 digits, so this yields ID_CHECKMAP[sum % 11].
            for (char t : "0123456789X".toCharArray()) {
                String c = digits + t;
                if (valid18(c)) return c;
            }
        }
        // Handles a misread final character by recomputing it from the first 17 digits.
        if (digits.length()==18 && digits.substring(0,17).matches("\\d{17}")) {
            String fixed = fixLastCheckDigit(digits);
            if (valid18(fixed)) return fixed;
        }
        return null;
    }
    private static String fixLastCheckDigit(String s) {
        // Returns the input unchanged unless it is 17 digits plus one character, which is why the
        // caller re-checks with valid18.
        if (s == null || s.length()!=18 || !s.substring(0,17).matches("\\d{17}")) return s;
        // For example, a 1 followed by sixteen 0s gives a sum of 1×7 = 7, and ID_CHECKMAP[7] is
        // '5'.
        int sum = 0; for (int i=0;i<17;i++) sum += (s.charAt(i)-'0')*ID_WEIGHTS[i];
        char correct = ID_CHECKMAP[sum % 11];
        return s.substring(0,17) + correct;
    }
    private static boolean valid18(String id) {
        if (id == null) return false;
        if (!ID_18.matcher(id).matches()) return false;
        String body = id.substring(0,17);
        int sum=0; for (int i=0;i<17;i++) sum += (body.charAt(i)-'0')*ID_WEIGHTS[i];
        char expect = ID_CHECKMAP[sum % 11];
        // Upper-casing lets a lower-case x pass where X is expected.
        return Character.toUpperCase(id.charAt(17))==expect;
    }
    private static boolean valid15(String id) { return id!=null && ID_15.matcher(id).matches(); }
    private static String findIdLineWise(String text) {
        if (text == null) return null;
        String[] lines = text.split("\n");
        for (String l : lines) {
            l = keepIdChars(l);
            String pick = pickId(l);
            if (pick != null) return pick;
        }
        // The second pass joins a line of 10 to 17 ID characters with the next line, recovering an
        // ID split across two OCR lines, such as 14 digits followed by 4.
        for (int i=0;i+1<lines.length;i++){
            String a=keepIdChars(lines[i]), b=keepIdChars(lines[i+1]);
            if (a.length()>=10&&a.length()<=17&&b.length()>=1){
                String p=pickId(a+b);
                if (p!=null) return p;
            }
        }
        return null;
    }
    private static String pickId(String s) {
        if (s == null) return null;
        Matcher m18 = ID_18.matcher(s);
        // An 18-character match wins over a 15-digit one and is upper-cased; the first match is
        // returned without any checksum test.
        if (m18.find()) return m18.group(1).toUpperCase();
        Matcher m15 = ID_15.matcher(s);
        return m15.find() ? m15.group(1) : null;
    }
    private static String keepIdChars(String s){ return s==null?"":s.replaceAll("[^0-9Xx]",""); }

    // ================= 帮助函数 =================

    // —— 由身份证号推算出生日期 ——
    private static String birthFromId(String id) {
        // Lengths other than 15 or 18 return null, and a null id lands in the catch and also
        // returns null.
        try {
            if (id.length() == 18) {
                String ys = id.substring(6, 10);
                String ms = id.substring(10, 12);
                String ds = id.substring(12, 14);
                return String.format(Locale.US, "%s-%s-%s", ys, ms, ds);
            } else if (id.length() == 15) {
                // A 15-digit ID holds a two-digit year, which is always read as 19xx.
                String y = "19" + id.substring(6, 8);
                String m = id.substring(8, 10);
                String d = id.substring(10, 12);
                return String.format(Locale.US, "%s-%s-%s", y, m, d);
            }
        } catch (Exception ignored) {}
        return null;
    }

    private static String genderFromId(String id) {
        try {
            if (id.length() == 18) {
                // Gender is the parity of the three digits before the check character: odd gives 男
                // and even gives 女, so 003 gives 男.
                int seq = Integer.parseInt(id.substring(14, 17));
                return (seq % 2 == 1) ? "男" : "女";
            } else if (id.length() == 15) {
                // In the 15-digit form the sequence is the last three characters.
                int seq = Integer.parseInt(id.substring(12, 15));
                return (seq % 2 == 1) ? "男" : "女";
            }
        } catch (Exception ignored) {}
        return null;
    }

    private static String normalizeIdText(String s) {
        if (s == null) return "";
        // 全角冒号统一成半角冒号
        s = s.replace('：', ':');
        // 保持换行以便逐行提取
        s = s.replaceAll("[\\t\\x0B\\f\\r]", "\n");
        return s;
    }

    private static String normalize(String s) {
        if (s == null) return "";
        // 统一冒号/常见OCR替换
        s = s.replace('：', ':')
                .replace("性\u53e6", "性别")
                .replace("\u6014别", "性别")
                .replace("出昌", "出生")
                .replace("出生曰", "出生日");

        // 制表等空白转为换行，多个空格合并为单空格
        s = s.replaceAll("[\\t\\x0B\\f\\r]+", "\n");
        // Collapses only runs of spaces; a single space between label characters remains for the
        // patterns' \s* to absorb.
        s = s.replaceAll("[ ]{2,}", " ");
        return s;
    }

    private static boolean isValidDate(String yyyyMMdd) {
        if (yyyyMMdd == null || !yyyyMMdd.matches("\\d{4}-\\d{2}-\\d{2}")) return false;
        String[] p = yyyyMMdd.split("-");
        int y = Integer.parseInt(p[0]), m = Integer.parseInt(p[1]), d = Integer.parseInt(p[2]);
        // Rejects years before 1900 or after the current year, so a misread future year fails.
        if (y < 1900 || y > Calendar.getInstance().get(Calendar.YEAR)) return false;
        if (m < 1 || m > 12) return false;
        int[] days = {31,28,31,30,31,30,31,31,30,31,30,31};
        // Uses the Gregorian leap rule: 2000 is a leap year but 1900 is not, so 1900-02-29 fails.
        boolean leap = (y % 4 == 0 && y % 100 != 0) || (y % 400 == 0);
        int maxDay = (m==2 && leap) ? 29 : days[m-1];
        return d >= 1 && d <= maxDay;
    }

    private static int safeInt(String s) {
        // Non-numeric or null input yields 0, which isValidDate then rejects as a year.
        try { return Integer.parseInt(s); } catch (Exception e) { return 0; }
    }

    private static int ageFromString(String yyyyMMdd) {
        if (yyyyMMdd == null) return 0;
        try {
            String[] p = yyyyMMdd.split("-");
            int y = Integer.parseInt(p[0]), m = Integer.parseInt(p[1]), d = Integer.parseInt(p[2]);
            return ageFrom(y, m, d);
        } catch (Exception e) { return 0; }
    }

    private static int ageFrom(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        int ny = c.get(Calendar.YEAR), nm = c.get(Calendar.MONTH) + 1, nd = c.get(Calendar.DAY_OF_MONTH);
        // Subtracts one if this year's birthday has not arrived yet; born on month 6 day 15 and
        // checked on month 6 day 14 thirty-four years later gives 33.
        int age = ny - y - ((nm < m || (nm == m && nd < d)) ? 1 : 0);
        return Math.max(age, 0);
    }

    private static String fallbackName(String src) {
        String[] lines = src.split("\n");
        for (String ln : lines) {
            // 优先在“姓名”同一行抽取
            if (ln.contains("姓名")) {
                // 去掉“姓名：”及之前部分
                String tail = ln.replaceAll(".*姓名[:：]?","");
                Matcher m = Pattern.compile("([\\u4e00-\\u9fa5·•]{2,20})").matcher(tail);
                if (m.find()) return m.group(1);
            }
        }
        // 次级兜底：在全文中找“姓名”后的文本片段
        Matcher m2 = Pattern.compile("姓名[:：]?[\\s]*([\\u4e00-\\u9fa5·•]{2,20})").matcher(src);
        return m2.find() ? m2.group(1) : null;
    }
}
