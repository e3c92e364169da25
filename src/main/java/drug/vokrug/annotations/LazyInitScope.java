package drug.vokrug.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Scope для компонентов, которым в случае отсутствия в графе зависимостей
 * не требуется падать в этом этапе, а нужно сделать то, что должно проявить
 * эффект на цепочке зависимостей
 *
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
public @interface LazyInitScope {
}
