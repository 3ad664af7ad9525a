package app.aspect.click;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * The click aspect the setup screens' onClick hand their click closure to: it runs the click.
 */
public class ClickAspect {
    private static final ClickAspect INSTANCE = new ClickAspect();

    public static ClickAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundClick(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }
}
