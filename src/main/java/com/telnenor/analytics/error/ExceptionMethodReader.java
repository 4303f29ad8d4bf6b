package com.telnenor.analytics.error;

import com.telnenor.analytics.model.Argument;
import com.telnenor.analytics.utilities.Constants;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * This android exception class is responsible for parsing the error report class, line number,
 * method and parameters name and type.
 */
public class ExceptionMethodReader {

    /**
     * All results are static and shared, so each new reader overwrites what the previous one
     * produced. A field that a later parse does not assign keeps its earlier value.
     */
    private static String error_class_name = "";
    private static String error_method_name = "";
    private static int error_line_number = 0;
    public static List<Argument> argumentArrayList;
    public static String method_keyword = "";
    public static String method_access_specifier = "";
    public static String method_return_type = "";

    /**
     * The argument list is replaced before parsing, so read it only after this constructor
     * returns.
     */
    public ExceptionMethodReader(Throwable throwable, Thread thread) {

        argumentArrayList = new ArrayList<Argument>();
        splitStackTrace(throwable, thread);
    }

    /**
     * Walks the class and its superclasses and looks only at public or protected methods with this
     * name. The first one found, the most derived, gives the access, return type and parameters.
     */
    private static void getAccessibleMethods(Class<?> cl, String methodName) {
        for (Class<?> clazz = cl; clazz != null; clazz = clazz.getSuperclass()) {
            for (Method method : clazz.getDeclaredMethods()) {

                int modifiers = method.getModifiers();
                if ((Modifier.isPublic(modifiers) || Modifier.isProtected(modifiers))) {

                } else {
                    continue;
                }
                if (method.getName().equals(methodName)) {

                    String methodstring = method.toString();
                    methodstring = methodstring.trim();
                    // Splits Method.toString(). For example, "public static int
                    // a.B.f(int,java.lang.String)" gives access "public", return type "int", and a
                    // last token holding the qualified name and parameters.
                    // A throws clause is left out, so the last token is always the name and parameters.
                    String[] firstpart = Pattern.compile(" ").split(methodstring.split(" throws ")[0]);
                    method_access_specifier = firstpart[0];
                    method_return_type = firstpart[firstpart.length - 2];


                    String m = firstpart[firstpart.length - 1];

                    String[] arr = methodstring.substring(0, methodstring.indexOf(m)).split(" ");
                    // Only a three-token prefix such as "public static int" yields a keyword. With
                    // any other count there is none.
                    method_keyword = "";
                    if(arr.length == 3){
                        method_keyword = arr[1];
                    }

                    String argsline = m.substring(m.indexOf("(") + 1, m.indexOf(")"));


                    if (argsline != null && !argsline.isEmpty()) {
                        // Parameter types are comma-separated without spaces. The types above give
                        // "int" and "java.lang.String", named arg1 and arg2, because reflection
                        // gives no parameter names here.
                        String[] argssplit = argsline.split(",");

                        for (int i = 0; i < argssplit.length; i++) {
                            Argument arg = new Argument();
                            arg.setType(argssplit[i]);
                            arg.setName("arg" + (i + 1));
                            argumentArrayList.add(arg);
                        }
                    }
                    return;
                }
            }
        }

    }

    public static String getError_class_name() {
        return error_class_name;
    }

    public static int getError_line_number() {
        return error_line_number;
    }

    public static String getError_method_name() {
        return error_method_name;
    }

    private static void getLineNumber(Throwable throwable) {
        StackTraceElement[] stacktraceelements = throwable.getStackTrace();
        // The line of the first frame outside the platform's packages, the top frame included. A
        // trace with no such frame leaves the line number unchanged.
        for (int i = 0; i <= stacktraceelements.length - 1; i++) {
            int l = stacktraceelements[i].getLineNumber();
            String frame_class_name = stacktraceelements[i].getClassName();

            if (frame_class_name.startsWith("java") || frame_class_name.startsWith("android") ||
                    frame_class_name.startsWith("dalvik") || frame_class_name.startsWith("javax") ||
                    frame_class_name.startsWith("org.apache") || frame_class_name.startsWith("junit") ||
                    frame_class_name.startsWith("com.android")) {

                continue;
            }

            setError_line_number(l);
            break;
        }
    }

    private static void getParams(String classname, String methodname) {
        try {
            // If the class cannot be loaded, the exception is printed and no arguments are added.
            Class<?> cls = Class.forName(classname);
            getAccessibleMethods(cls, methodname);

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    private static void setError_class_name(String error_class_name) {
        ExceptionMethodReader.error_class_name = error_class_name;
    }

    private static void setError_line_number(int error_line_number) {
        ExceptionMethodReader.error_line_number = error_line_number;
    }

    private static void setError_method_name(String error_method_name) {
        ExceptionMethodReader.error_method_name = error_method_name;
    }

    private static void splitStackTrace(Throwable throwable, Thread thread) {
        // Frames come from the throwable, where it was thrown. The first non-native frame in the
        // app's own package wins, which requires Constants.CONTEXT to be set.
        StackTraceElement[] temp = throwable.getStackTrace();
        for (int i = 0; i < temp.length; i++) {

            if (temp[i].isNativeMethod())
                continue;
            String classname = temp[i].getClassName();

            // Set before filtering, so when no frame matches it holds the last non-native class
            // seen.
            setError_class_name(classname);

            if (classname.startsWith("java") || classname.startsWith("android") ||
                    classname.startsWith("dalvik") || classname.startsWith("javax") ||
                    classname.startsWith("org.apache") || classname.startsWith("junit") ||
                    classname.startsWith("com.android") || !classname.startsWith(Constants.CONTEXT.getPackageName())) {

                continue;

            }

            String methodName = temp[i].getMethodName();
            setError_method_name(methodName);
            getParams(classname, methodName);

            break;


        }

        getLineNumber(throwable);
    }
}
